package com.zenlano.tour.zyyy.utils.cluster.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of a cluster icon's views (cluster/marker): the icon is drawn upright, so it is a plain
 * FrameLayout.
 */
public class RotationLayout extends FrameLayout {

    public RotationLayout(Context context) {
        super(context);
    }

    public RotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
