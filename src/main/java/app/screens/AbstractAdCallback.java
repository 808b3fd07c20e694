package app.screens;

import android.content.Intent;

import com.belvedor.girly_cute_wallpaper.Abstract;

/**
 * Routes ad events to Abstract and reloads the ad after each event.
 */
public final class AbstractAdCallback extends k.c_2 {
   public AbstractAdCallback(OpenAbstractRunnable openAbstractRunnable) {
      // The argument 2 goes to k.c_2 unchanged.
      super(2);
      this.openAbstractRunnable = openAbstractRunnable;
   }


   public final OpenAbstractRunnable openAbstractRunnable;

   public void i() {
      // Only reloads and does not navigate.
      this.openAbstractRunnable.listener.fragment.loadInterstitial();
   }

   public void f() {
      // Opens Abstract after the ad, then starts loading the next ad.
      Intent intent = new Intent(this.openAbstractRunnable.listener.fragment.m(), Abstract.class);
      a0.b_2.a_2 options = a0.b_2.a(this.openAbstractRunnable.listener.fragment.m());
      this.openAbstractRunnable.listener.fragment.startActivity(intent, options.b());
      this.openAbstractRunnable.listener.fragment.loadInterstitial();
   }

   public void g() {
      // Same as f, so Abstract opens after either of the two ad events.
      Intent intent = new Intent(this.openAbstractRunnable.listener.fragment.m(), Abstract.class);
      a0.b_2.a_2 options = a0.b_2.a(this.openAbstractRunnable.listener.fragment.m());
      this.openAbstractRunnable.listener.fragment.startActivity(intent, options.b());
      this.openAbstractRunnable.listener.fragment.loadInterstitial();
   }
}
