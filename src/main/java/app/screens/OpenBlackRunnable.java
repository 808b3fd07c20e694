package app.screens;

import android.content.Intent;

import com.belvedor.girly_cute_wallpaper.Black;

/**
 * Shows the ad if one is ready, otherwise opens Black directly.
 */
public final class OpenBlackRunnable implements Runnable {
   public OpenBlackRunnable(Card2ClickListener listener) {
      this.listener = listener;
   }


   public final Card2ClickListener listener;

   public void run() {
      this.listener.dialog.dismiss();
      FavouriteFragment fragment = this.listener.fragment;
      p4.a_2 ad = fragment.interstitialAd;
      if (ad != null) {
         // The callback is attached before showing, so events after the show reach it.
         ad.c(new BlackAdCallback(this));
         // Navigation waits for BlackAdCallback.
         fragment.interstitialAd.e(fragment.i());
      } else {
         // Preloads for the next tap, then opens the page with no ad.
         fragment.loadInterstitial();
         fragment.startActivity(new Intent(fragment.m(), Black.class), a0.b_2.a(fragment.m()).b());
      }
   }

}
