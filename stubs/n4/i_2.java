// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package n4;

public final class i_2 implements Runnable {
    public final int kind;
    public final Object target;

    public i_2(int kind, f7.d_2 listener) {
        this.kind = kind;
        this.target = listener;
    }

    /** Tells the success listener that the consent information is up to date. */
    @Override
    public void run() {
        ((f7.d_2) target).a();
    }
}
