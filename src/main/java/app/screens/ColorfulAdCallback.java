/*
 * Ad callback that finishes a click on the third card of FavouriteFragment. It reaches the
 * fragment through OpenColorfulRunnable, then its Card3ClickListener. Whether the ad is dismissed
 * or fails to show, Colorful opens with a slide animation. Every handler starts a new interstitial
 * load, so the fragment's interstitialAd field is refilled for the next click.
 */
package app.screens;

import android.content.Intent;

import com.belvedor.girly_cute_wallpaper.Colorful;
import com.belvedor.girly_cute_wallpaper.R;

import adcallback.FullScreenCallback;
import androidx.core.app.ActivityOptionsCompat;

public final class ColorfulAdCallback extends FullScreenCallback {
   public ColorfulAdCallback(OpenColorfulRunnable openColorfulRunnable) {
      // The argument 2 goes to FullScreenCallback unchanged.
      super(2);
      this.openColorfulRunnable = openColorfulRunnable;
   }


   /**
    * This is the runnable that attached this callback; its listener field leads to the fragment
    * used for the context, startActivity and reloading.
    */
   public final OpenColorfulRunnable openColorfulRunnable;

   /**
    * Starts loading the next interstitial while this one shows; the load result later replaces the
    * fragment's field.
    */
   public void onAdShown() {
      this.openColorfulRunnable.listener.fragment.loadInterstitial();
   }

   /**
    * Colorful opens only after the ad closes, then a fresh load begins.
    */
   public void onAdDismissed() {
      Intent intent = new Intent(this.openColorfulRunnable.listener.fragment.requireContext(), Colorful.class);
      ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this.openColorfulRunnable.listener.fragment.requireContext(), R.anim.slide_in_right, R.anim.slide_out_left);
      this.openColorfulRunnable.listener.fragment.startActivity(intent, options.toBundle());
      this.openColorfulRunnable.listener.fragment.loadInterstitial();
   }

   public void onAdFailedToShow() {
      // Same as onAdDismissed, so Colorful opens after either of the two ad events.
      Intent intent = new Intent(this.openColorfulRunnable.listener.fragment.requireContext(), Colorful.class);
      ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this.openColorfulRunnable.listener.fragment.requireContext(), R.anim.slide_in_right, R.anim.slide_out_left);
      this.openColorfulRunnable.listener.fragment.startActivity(intent, options.toBundle());
      this.openColorfulRunnable.listener.fragment.loadInterstitial();
   }
}
