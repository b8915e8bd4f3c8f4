// Stand-in for BackgroundLibrary's DrawableCreator (not served): builds a GradientDrawable, or a selected/unselected StateListDrawable.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableCreator {
    public static class Builder {
        private float cornersRadius;
        private Integer solidColor, strokeColor, startColor, endColor;
        private float strokeWidth;
        private int gradientAngle;
        private Drawable selectedDrawable, unSelectedDrawable;

        public Builder setCornersRadius(float radius) { cornersRadius = radius; return this; }
        public Builder setSolidColor(int color) { solidColor = color; return this; }
        public Builder setStrokeColor(int color) { strokeColor = color; return this; }
        public Builder setStrokeWidth(float width) { strokeWidth = width; return this; }
        public Builder setGradientAngle(int angle) { gradientAngle = angle; return this; }
        public Builder setGradientColor(int startColor, int endColor) { this.startColor = startColor; this.endColor = endColor; return this; }
        public Builder setSelectedDrawable(Drawable drawable) { selectedDrawable = drawable; return this; }
        public Builder setUnSelectedDrawable(Drawable drawable) { unSelectedDrawable = drawable; return this; }

        public Drawable build() {
            if (selectedDrawable != null || unSelectedDrawable != null) {
                StateListDrawable states = new StateListDrawable();
                if (selectedDrawable != null) states.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
                if (unSelectedDrawable != null) states.addState(new int[]{-android.R.attr.state_selected}, unSelectedDrawable);
                return states;
            }
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(cornersRadius);
            if (startColor != null) {
                shape.setColors(new int[]{startColor, endColor});
                shape.setOrientation(orientation(gradientAngle));
            } else if (solidColor != null) {
                shape.setColor(solidColor);
            }
            if (strokeColor != null && strokeWidth > 0) shape.setStroke(Math.round(strokeWidth), strokeColor);
            return shape;
        }

        /** The angle counts counter-clockwise from left-to-right, in steps of 45 degrees, as a shape's gradient angle. */
        private static GradientDrawable.Orientation orientation(int angle) {
            switch (((angle % 360) + 360) % 360 / 45) {
                case 1: return GradientDrawable.Orientation.BL_TR;
                case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
                case 3: return GradientDrawable.Orientation.BR_TL;
                case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
                case 5: return GradientDrawable.Orientation.TR_BL;
                case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
                case 7: return GradientDrawable.Orientation.TL_BR;
                default: return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
