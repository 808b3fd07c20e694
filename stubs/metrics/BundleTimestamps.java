// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package metrics;

public final class BundleTimestamps {
    public static void put(Object clock, Object bundle, String key) {
    }
}
