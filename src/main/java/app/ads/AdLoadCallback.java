package app.ads;

/**
 * Callback for receiving ad load events.
 */
public abstract class AdLoadCallback {

    /**
     * Called when the ad is successfully loaded.
     *
     * @param ad The loaded AdLoader instance.
     */
    public void onLoaded(AdLoader ad) {
        // Override this method in your subclass
    }

    /**
     * Called when there is an error loading the ad.
     *
     * @param error The error message.
     */
    public void onError(String error) {
        // Override this method in your subclass
    }
}
