/*
 * Ad callback that finishes a click on the fourth card of FavouriteFragment. It reaches the
 * fragment through OpenAbstractRunnable, then its Card4ClickListener. Whether the ad is dismissed
 * or fails to show, the Abstract activity opens with a slide animation. Every handler starts a new
 * interstitial load, so the fragment's interstitialAd field gets the result of the next load.
 */
package app.screens;

import android.content.Intent;

import com.belvedor.girly_cute_wallpaper.Abstract;
import com.belvedor.girly_cute_wallpaper.R;

import adcallback.FullScreenCallback;
import androidx.core.app.ActivityOptionsCompat;

public final class AbstractAdCallback extends FullScreenCallback {
   public AbstractAdCallback(OpenAbstractRunnable openAbstractRunnable) {
      // The argument 2 goes to FullScreenCallback unchanged.
      super(2);
      this.openAbstractRunnable = openAbstractRunnable;
   }


   /**
    * This is the runnable that attached this callback; its listener field reaches the fragment
    * that owns the interstitialAd field and the launch context.
    */
   public final OpenAbstractRunnable openAbstractRunnable;

   /**
    * Starts the next load as soon as this ad is showing; the load result later overwrites the
    * fragment's interstitialAd field.
    */
   public void onAdShown() {
      this.openAbstractRunnable.listener.fragment.loadInterstitial();
   }

   /**
    * Navigation waits until the ad closes: Abstract opens with the slide-in-right/slide-out-left
    * pair, then a fresh load begins.
    */
   public void onAdDismissed() {
      Intent intent = new Intent(this.openAbstractRunnable.listener.fragment.requireContext(), Abstract.class);
      ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this.openAbstractRunnable.listener.fragment.requireContext(), R.anim.slide_in_right, R.anim.slide_out_left);
      this.openAbstractRunnable.listener.fragment.startActivity(intent, options.toBundle());
      this.openAbstractRunnable.listener.fragment.loadInterstitial();
   }

   public void onAdFailedToShow() {
      // Same as onAdDismissed, so Abstract opens after either of the two ad events.
      Intent intent = new Intent(this.openAbstractRunnable.listener.fragment.requireContext(), Abstract.class);
      ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this.openAbstractRunnable.listener.fragment.requireContext(), R.anim.slide_in_right, R.anim.slide_out_left);
      this.openAbstractRunnable.listener.fragment.startActivity(intent, options.toBundle());
      this.openAbstractRunnable.listener.fragment.loadInterstitial();
   }
}
