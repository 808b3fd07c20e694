// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package y5;

public interface u_2 {
    void m(Object result);

    void l(Exception error);
}
