// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package l5;

public final class a_2 {
    public static final a_2 g = new a_2();
    public boolean a;
}
