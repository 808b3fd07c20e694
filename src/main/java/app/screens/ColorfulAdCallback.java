package app.screens;

import android.content.Intent;

import com.belvedor.girly_cute_wallpaper.Colorful;

/**
 * Routes ad events to Colorful and reloads the ad after each event.
 */
public final class ColorfulAdCallback extends k.c_2 {
   public ColorfulAdCallback(OpenColorfulRunnable openColorfulRunnable) {
      // The argument 2 goes to k.c_2 unchanged.
      super(2);
      this.openColorfulRunnable = openColorfulRunnable;
   }


   public final OpenColorfulRunnable openColorfulRunnable;

   public void i() {
      // Only reloads and does not navigate.
      this.openColorfulRunnable.listener.fragment.loadInterstitial();
   }

   public void f() {
      // Opens Colorful after the ad, then starts loading the next ad.
      Intent intent = new Intent(this.openColorfulRunnable.listener.fragment.m(), Colorful.class);
      a0.b_2.a_2 options = a0.b_2.a(this.openColorfulRunnable.listener.fragment.m());
      this.openColorfulRunnable.listener.fragment.startActivity(intent, options.b());
      this.openColorfulRunnable.listener.fragment.loadInterstitial();
   }

   public void g() {
      // Same as f, so Colorful opens after either of the two ad events.
      Intent intent = new Intent(this.openColorfulRunnable.listener.fragment.m(), Colorful.class);
      a0.b_2.a_2 options = a0.b_2.a(this.openColorfulRunnable.listener.fragment.m());
      this.openColorfulRunnable.listener.fragment.startActivity(intent, options.b());
      this.openColorfulRunnable.listener.fragment.loadInterstitial();
   }
}
