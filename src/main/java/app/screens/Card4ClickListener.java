package app.screens;

import android.view.View;

/**
 * Shows the loading dialog, then defers to OpenAbstractRunnable.
 */
public final class Card4ClickListener implements View.OnClickListener {
   public Card4ClickListener(FavouriteFragment fragment, LoadingDialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }


   public final FavouriteFragment fragment;
   public final LoadingDialog dialog;
   public void onClick(View v) {
      dialog.show();

      // Open abstract page after one second, showing the ad first if one is loaded

      fragment.handler.postDelayed(new OpenAbstractRunnable(this), 1000L);
   }
}
