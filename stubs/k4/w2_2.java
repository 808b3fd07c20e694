// Stand-in for the mobile ads SDK's initialization listener (served by no registry).
package k4;

public final class w2_2 {
    public final x2_2 initializer;

    public w2_2(x2_2 initializer) {
        this.initializer = initializer;
    }
}
