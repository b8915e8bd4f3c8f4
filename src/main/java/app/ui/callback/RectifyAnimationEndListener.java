/*
 * Animation listener for RectifyActivity that acts only when the animation ends, by calling the
 * activity's static dimWindow. Start and repeat events do nothing.
 */
package app.ui.callback;

import android.view.animation.Animation;

import com.zenlano.tour.zyyy.ui.activity.RectifyActivity;

public class RectifyAnimationEndListener implements Animation.AnimationListener {

    public final RectifyActivity activity;

    public RectifyAnimationEndListener(RectifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Dims the window behind the popup.
        RectifyActivity.dimWindow(activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
