// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package n4;

public final class o1_2 {
    public static boolean c(Object flag) {
        return Boolean.TRUE.equals(flag);
    }
}
