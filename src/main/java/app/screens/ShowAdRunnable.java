/*
 * Runnable posted by Card1ClickListener 1000 ms after the loading dialog appears. It dismisses the
 * dialog, then shows the loaded interstitial with AdCallback attached, or, when no ad is loaded,
 * starts a new load and opens Galaxya24 at once with the slide animation.
 */
package app.screens;

import android.content.Intent;

import com.belvedor.girly_cute_wallpaper.Galaxya24;
import com.belvedor.girly_cute_wallpaper.R;

import androidx.core.app.ActivityOptionsCompat;
import interstitial.AdController;

public final class ShowAdRunnable implements Runnable {
   public ShowAdRunnable(Card1ClickListener listener) {
      this.listener = listener;
   }


   public final Card1ClickListener listener;

   public void run() {
      this.listener.dialog.dismiss();
      FavouriteFragment fragment = this.listener.fragment;
      AdController ad = fragment.interstitialAd;
      if (ad != null) {
         // The callback is attached before show because it opens Galaxya24 once the ad closes or
         // fails.
         ad.setCallback(new AdCallback(this));
         fragment.interstitialAd.show(fragment.requireActivity());
      } else {
         fragment.loadInterstitial();
         fragment.startActivity(new Intent(fragment.requireContext(), Galaxya24.class), ActivityOptionsCompat.makeCustomAnimation(fragment.requireContext(), R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
      }
   }

}
