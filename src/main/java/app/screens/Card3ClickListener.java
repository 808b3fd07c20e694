package app.screens;

import android.view.View;

/**
 * Shows the loading dialog, then defers to OpenColorfulRunnable.
 */
public final class Card3ClickListener implements View.OnClickListener {
   public Card3ClickListener(FavouriteFragment fragment, LoadingDialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }


   public final FavouriteFragment fragment;
   public final LoadingDialog dialog;
   public void onClick(View v) {
      dialog.show();

      // Open colorful page after one second, showing the ad first if one is loaded

      fragment.handler.postDelayed(new OpenColorfulRunnable(this), 1000L);
   }
}
