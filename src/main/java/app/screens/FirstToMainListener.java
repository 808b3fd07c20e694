/*
 * Animation listener that opens MainActivity once the animation it is attached to on the First
 * screen finishes; the start and repeat callbacks do nothing.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;

import com.belvedor.girly_cute_wallpaper.First;
import com.belvedor.girly_cute_wallpaper.MainActivity;
import com.belvedor.girly_cute_wallpaper.R;

public final class FirstToMainListener implements Animation.AnimationListener {
    public final First activity;

    public FirstToMainListener(First first) {
        this.activity = first;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The Intent is built with the application context, but it is started from the activity
        // itself.
        Context context = activity.getApplicationContext();
        activity.startActivity(new Intent(context, MainActivity.class));
        // Called right after startActivity, so slide_in_right is used as both the enter and the
        // exit animation of this switch.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_right);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
