// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package p5;

public class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}
