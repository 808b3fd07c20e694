package app.screens;

import android.view.View;

/**
 * Shows the loading dialog, then defers to ShowAdRunnable.
 */
public final class Card1ClickListener implements View.OnClickListener {
   public Card1ClickListener(FavouriteFragment fragment, LoadingDialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }


   public final FavouriteFragment fragment;
   public final LoadingDialog dialog;
   public void onClick(View v) {
      dialog.show();

      // Open galaxy page after one second, showing the ad first if one is loaded

      fragment.handler.postDelayed(new ShowAdRunnable(this), 1000L);
   }
}
