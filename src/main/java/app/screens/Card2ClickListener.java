package app.screens;

import android.view.View;

/**
 * Shows the loading dialog, then defers to OpenBlackRunnable.
 */
public final class Card2ClickListener implements View.OnClickListener {
   public Card2ClickListener(FavouriteFragment fragment, LoadingDialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }


   public final FavouriteFragment fragment;
   public final LoadingDialog dialog;
   public void onClick(View v) {
      dialog.show();

      // Open black page after one second, showing the ad first if one is loaded

      fragment.handler.postDelayed(new OpenBlackRunnable(this), 1000L);
   }
}
