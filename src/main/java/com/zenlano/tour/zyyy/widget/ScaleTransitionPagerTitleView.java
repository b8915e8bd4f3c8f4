/*
 * A page title for a MagicIndicator navigator. As a page is swiped in or out, the title blends its
 * text color between the normal and selected colors and scales between minScale and full size. The
 * selected title turns bold, and every other title goes back to normal weight.
 */
package com.zenlano.tour.zyyy.widget;

import android.content.Context;
import android.graphics.Typeface;

import common.color.ColorEvaluator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 缩放效果的title
 *
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Lower bound of the scale applied in onEnter and onLeave; a title stays between minScale and 1.0.
     */
    public float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTypeface(null, Typeface.NORMAL);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ColorEvaluator.evaluate(enterPercent, mNormalColor, mSelectedColor));
        // Scale rises linearly with enterPercent. With minScale 0.75 and enterPercent 0.5, the
        // result is 0.75 + 0.25 × 0.5 = 0.875.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTypeface(null, Typeface.BOLD);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(ColorEvaluator.evaluate(leavePercent, mSelectedColor, mNormalColor));
        // This mirrors onEnter: a leavePercent of 0 keeps full size 1.0, and 1 shrinks the title
        // to minScale, for example 0.75.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
