package app.screens;

import android.content.Intent;

import com.belvedor.girly_cute_wallpaper.Galaxya24;

/**
 * Routes ad events to the galaxy page and reloads the ad after each event.
 */
public final class AdCallback extends k.c_2 {
   public AdCallback(ShowAdRunnable showAdRunnable) {
      // The argument 2 goes to k.c_2 unchanged.
      super(2);
      this.showAdRunnable = showAdRunnable;
   }


   public final ShowAdRunnable showAdRunnable;

   public void i() {
      // Only reloads and does not navigate.
      this.showAdRunnable.listener.fragment.loadInterstitial();
   }

   public void f() {
      // Opens the page once the ad is done, then preloads the next ad.
      Intent intent = new Intent(this.showAdRunnable.listener.fragment.m(), Galaxya24.class);
      a0.b_2.a_2 options = a0.b_2.a(this.showAdRunnable.listener.fragment.m());
      this.showAdRunnable.listener.fragment.startActivity(intent, options.b());
      this.showAdRunnable.listener.fragment.loadInterstitial();
   }

   public void g() {
      // Same as f, so the user reaches the page whichever of the two events fires.
      Intent intent = new Intent(this.showAdRunnable.listener.fragment.m(), Galaxya24.class);
      a0.b_2.a_2 options = a0.b_2.a(this.showAdRunnable.listener.fragment.m());
      this.showAdRunnable.listener.fragment.startActivity(intent, options.b());
      this.showAdRunnable.listener.fragment.loadInterstitial();
   }
}
