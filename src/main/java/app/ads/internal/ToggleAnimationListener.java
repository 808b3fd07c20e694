/*
 * Disables a ToggleView and its companionView while an animation runs and re-enables both when it
 * ends or is cancelled.
 */
package app.ads.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ToggleAnimationListener extends AnimatorListenerAdapter {
    public final ToggleView toggleView;

    public ToggleAnimationListener(ToggleView toggleView) {
        this.toggleView = toggleView;
    }

    /**
     * Cancel is handled like end; Android also calls onAnimationEnd after a cancel, so both views
     * end up enabled either way.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        toggleView.setEnabled(true);
        toggleView.companionView.setEnabled(true);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        toggleView.setEnabled(true);
        toggleView.companionView.setEnabled(true);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        toggleView.setEnabled(false);
        toggleView.companionView.setEnabled(false);
    }
}
