package app.screens;

import android.app.Dialog;
import android.content.Context;

import com.belvedor.girly_cute_wallpaper.R;

/**
 * Small progress dialog shown while a card or a pager button waits before acting.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        // The layout is fixed in the constructor; callers only style the window, then show or
        // dismiss it.
        setContentView(R.layout.loading_dialog);
    }
}
