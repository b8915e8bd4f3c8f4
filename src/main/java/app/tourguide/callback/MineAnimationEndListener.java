/*
 * Animation listener that calls MineFragment.dimWindow with the held fragment once the animation
 * finishes; start and repeat events are ignored.
 */
package app.tourguide.callback;

import android.view.animation.Animation;

import com.zenlano.tour.zyyy.ui.fragment.MineFragment;

public class MineAnimationEndListener implements Animation.AnimationListener {

    public final MineFragment fragment;

    public MineAnimationEndListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        MineFragment.dimWindow(fragment);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
