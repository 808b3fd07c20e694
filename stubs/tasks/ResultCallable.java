// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package tasks;

import java.util.concurrent.Callable;

public class ResultCallable implements Callable<Object> {
    public final int kind;

    public ResultCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
