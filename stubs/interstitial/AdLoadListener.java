// Stand-in for the mobile ads SDK's interstitial load callback.
package interstitial;

import ads.LoadError;

public interface AdLoadListener {
    void onLoaded(Object ad);

    void onFailed(LoadError error);
}
