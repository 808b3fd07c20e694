package app.screens;

import android.content.Intent;

import com.belvedor.girly_cute_wallpaper.Galaxya24;

/**
 * Shows the ad if one is ready, otherwise opens the galaxy page directly.
 */
public final class ShowAdRunnable implements Runnable {
   public ShowAdRunnable(Card1ClickListener listener) {
      this.listener = listener;
   }


   public final Card1ClickListener listener;

   public void run() {
      this.listener.dialog.dismiss();
      FavouriteFragment fragment = this.listener.fragment;
      p4.a_2 ad = fragment.interstitialAd;
      if (ad != null) {
         // The callback is attached before showing, so the close and failure events reach it.
         ad.c(new AdCallback(this));
         // Navigation waits for AdCallback; nothing opens here.
         fragment.interstitialAd.e(fragment.i());
      } else {
         // Preloads for the next tap before navigating.
         fragment.loadInterstitial();
         fragment.startActivity(new Intent(fragment.m(), Galaxya24.class), a0.b_2.a(fragment.m()).b());
      }
   }

}
