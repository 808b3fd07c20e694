// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package s5;

import java.util.concurrent.atomic.AtomicReference;

public class p_2 {
    public Provider a;
    public final AtomicReference<q_2> c = new AtomicReference<>();

    public interface Provider {
        Object a_5();
    }
}
