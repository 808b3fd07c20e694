/*
 * Ad callback that finishes a click on the second card of FavouriteFragment. It reaches the
 * fragment through OpenBlackRunnable, then its Card2ClickListener. Whether the ad is dismissed or
 * fails to show, Black opens with a slide animation. Every handler starts a new interstitial load,
 * so a later card click can show another ad.
 */
package app.screens;

import android.content.Intent;

import com.belvedor.girly_cute_wallpaper.Black;
import com.belvedor.girly_cute_wallpaper.R;

import adcallback.FullScreenCallback;
import androidx.core.app.ActivityOptionsCompat;

public final class BlackAdCallback extends FullScreenCallback {
   public BlackAdCallback(OpenBlackRunnable openBlackRunnable) {
      // The argument 2 goes to FullScreenCallback unchanged.
      super(2);
      this.openBlackRunnable = openBlackRunnable;
   }


   /**
    * This is the runnable that attached this callback; its listener field reaches the fragment
    * that supplies the context and owns the interstitialAd field.
    */
   public final OpenBlackRunnable openBlackRunnable;

   /**
    * Starts loading the next interstitial as soon as this one shows; the result overwrites the
    * fragment's field.
    */
   public void onAdShown() {
      this.openBlackRunnable.listener.fragment.loadInterstitial();
   }

   /**
    * Black opens only after the ad closes, then a new load begins.
    */
   public void onAdDismissed() {
      Intent intent = new Intent(this.openBlackRunnable.listener.fragment.requireContext(), Black.class);
      ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this.openBlackRunnable.listener.fragment.requireContext(), R.anim.slide_in_right, R.anim.slide_out_left);
      this.openBlackRunnable.listener.fragment.startActivity(intent, options.toBundle());
      this.openBlackRunnable.listener.fragment.loadInterstitial();
   }

   public void onAdFailedToShow() {
      // Same as onAdDismissed, so Black opens after either of the two ad events.
      Intent intent = new Intent(this.openBlackRunnable.listener.fragment.requireContext(), Black.class);
      ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this.openBlackRunnable.listener.fragment.requireContext(), R.anim.slide_in_right, R.anim.slide_out_left);
      this.openBlackRunnable.listener.fragment.startActivity(intent, options.toBundle());
      this.openBlackRunnable.listener.fragment.loadInterstitial();
   }
}
