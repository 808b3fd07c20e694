/*
 * Runnable posted by Card4ClickListener 1000 ms after the loading dialog appears. It dismisses the
 * dialog, then shows the loaded interstitial with AbstractAdCallback attached, or, when no ad is
 * loaded, starts a new load and opens Abstract at once with the slide animation.
 */
package app.screens;

import android.content.Intent;

import com.belvedor.girly_cute_wallpaper.Abstract;
import com.belvedor.girly_cute_wallpaper.R;

import androidx.core.app.ActivityOptionsCompat;
import interstitial.AdController;

public final class OpenAbstractRunnable implements Runnable {
   public OpenAbstractRunnable(Card4ClickListener listener) {
      this.listener = listener;
   }


   public final Card4ClickListener listener;

   public void run() {
      this.listener.dialog.dismiss();
      FavouriteFragment fragment = this.listener.fragment;
      AdController ad = fragment.interstitialAd;
      if (ad != null) {
         // The callback must be attached before show, because it is what opens Abstract once the
         // ad closes or fails.
         ad.setCallback(new AbstractAdCallback(this));
         fragment.interstitialAd.show(fragment.requireActivity());
      } else {
         fragment.loadInterstitial();
         fragment.startActivity(new Intent(fragment.requireContext(), Abstract.class), ActivityOptionsCompat.makeCustomAnimation(fragment.requireContext(), R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
      }
   }

}
