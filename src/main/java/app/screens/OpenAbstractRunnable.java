package app.screens;

import android.content.Intent;

import com.belvedor.girly_cute_wallpaper.Abstract;

/**
 * Shows the ad if one is ready, otherwise opens Abstract directly.
 */
public final class OpenAbstractRunnable implements Runnable {
   public OpenAbstractRunnable(Card4ClickListener listener) {
      this.listener = listener;
   }


   public final Card4ClickListener listener;

   public void run() {
      this.listener.dialog.dismiss();
      FavouriteFragment fragment = this.listener.fragment;
      p4.a_2 ad = fragment.interstitialAd;
      if (ad != null) {
         // The callback is attached before showing, so events after the show reach it.
         ad.c(new AbstractAdCallback(this));
         // Navigation waits for AbstractAdCallback.
         fragment.interstitialAd.e(fragment.i());
      } else {
         // Preloads for the next tap, then opens the page with no ad.
         fragment.loadInterstitial();
         fragment.startActivity(new Intent(fragment.m(), Abstract.class), a0.b_2.a(fragment.m()).b());
      }
   }

}
