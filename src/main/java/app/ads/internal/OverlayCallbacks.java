/*
 * Receives ad lifecycle events; onAdFailed alone carries an integer error code.
 */
package app.ads.internal;

public interface OverlayCallbacks {
    void onAdOpened();

    void onAdClosed();

    void onAdLeftApp();

    void onAdImpression();

    void onAdLoaded();

    void onAdFailed(int errorCode);
}
