// Stand-in for an internal future type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package g7;

public class a_2 {
}
