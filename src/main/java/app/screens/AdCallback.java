/*
 * Ad callback that finishes a click on the first card of FavouriteFragment. It reaches the
 * fragment through ShowAdRunnable, then its Card1ClickListener. Whether the ad is dismissed or
 * fails to show, Galaxya24 opens with a slide animation. Every handler starts a new interstitial
 * load, which refills the fragment's interstitialAd field.
 */
package app.screens;

import android.content.Intent;

import com.belvedor.girly_cute_wallpaper.Galaxya24;
import com.belvedor.girly_cute_wallpaper.R;

import adcallback.FullScreenCallback;
import androidx.core.app.ActivityOptionsCompat;

public final class AdCallback extends FullScreenCallback {
   public AdCallback(ShowAdRunnable showAdRunnable) {
      // The argument 2 goes to FullScreenCallback unchanged.
      super(2);
      this.showAdRunnable = showAdRunnable;
   }


   /**
    * This is the runnable that attached this callback; its listener field leads to the fragment
    * used for the context, startActivity and reloading.
    */
   public final ShowAdRunnable showAdRunnable;

   /**
    * Starts the next load while this ad is on screen; its result replaces the fragment's
    * interstitialAd field.
    */
   public void onAdShown() {
      this.showAdRunnable.listener.fragment.loadInterstitial();
   }

   /**
    * Galaxya24 opens only after the ad closes, then a new load begins for the next card click.
    */
   public void onAdDismissed() {
      Intent intent = new Intent(this.showAdRunnable.listener.fragment.requireContext(), Galaxya24.class);
      ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this.showAdRunnable.listener.fragment.requireContext(), R.anim.slide_in_right, R.anim.slide_out_left);
      this.showAdRunnable.listener.fragment.startActivity(intent, options.toBundle());
      this.showAdRunnable.listener.fragment.loadInterstitial();
   }

   public void onAdFailedToShow() {
      // Same as onAdDismissed, so the user reaches the page whichever of the two events fires.
      Intent intent = new Intent(this.showAdRunnable.listener.fragment.requireContext(), Galaxya24.class);
      ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this.showAdRunnable.listener.fragment.requireContext(), R.anim.slide_in_right, R.anim.slide_out_left);
      this.showAdRunnable.listener.fragment.startActivity(intent, options.toBundle());
      this.showAdRunnable.listener.fragment.loadInterstitial();
   }
}
