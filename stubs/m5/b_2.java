// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package m5;

public final class b_2<T> {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
