// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package e5;

public final class d_2 {
    public interface a_2 {
    }

    public interface b_2 {
    }
}
