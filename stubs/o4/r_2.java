// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package o4;

public interface r_2 {
    void j(String url);
}
