// Stand-in for the mobile ads SDK's full-screen content callback.
package adcallback;

public abstract class FullScreenCallback {
    public FullScreenCallback(int kind) {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdShown() {
    }
}
