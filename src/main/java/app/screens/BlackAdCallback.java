package app.screens;

import android.content.Intent;

import com.belvedor.girly_cute_wallpaper.Black;

/**
 * Routes ad events to Black and reloads the ad after each event.
 */
public final class BlackAdCallback extends k.c_2 {
   public BlackAdCallback(OpenBlackRunnable openBlackRunnable) {
      // The argument 2 goes to k.c_2 unchanged.
      super(2);
      this.openBlackRunnable = openBlackRunnable;
   }


   public final OpenBlackRunnable openBlackRunnable;

   public void i() {
      // Only reloads and does not navigate.
      this.openBlackRunnable.listener.fragment.loadInterstitial();
   }

   public void f() {
      // Opens Black after the ad, then starts the next ad load.
      Intent intent = new Intent(this.openBlackRunnable.listener.fragment.m(), Black.class);
      a0.b_2.a_2 options = a0.b_2.a(this.openBlackRunnable.listener.fragment.m());
      this.openBlackRunnable.listener.fragment.startActivity(intent, options.b());
      this.openBlackRunnable.listener.fragment.loadInterstitial();
   }

   public void g() {
      // Same as f, so Black opens after either of the two ad events.
      Intent intent = new Intent(this.openBlackRunnable.listener.fragment.m(), Black.class);
      a0.b_2.a_2 options = a0.b_2.a(this.openBlackRunnable.listener.fragment.m());
      this.openBlackRunnable.listener.fragment.startActivity(intent, options.b());
      this.openBlackRunnable.listener.fragment.loadInterstitial();
   }
}
