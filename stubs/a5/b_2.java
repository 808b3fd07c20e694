// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package a5;

public class b_2 {
    public final String id;
    public final int scope;

    public b_2(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
