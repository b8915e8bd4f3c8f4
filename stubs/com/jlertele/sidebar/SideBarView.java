// Stand-in for the side-bar library's SideBarView (not served): a letter index drawn one row per letter; it tells its listener when it is pressed and released.
package com.jlertele.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SideBarView extends View {
    /** Told whether the bar is pressed. */
    public interface a_2 {
        void a(SideBarView view, boolean isPressed);
    }

    public List<String> letters = new ArrayList<>();
    public int itemHeight;
    public a_2 letterChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = Math.round(16 * density);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(11 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < letters.size(); i++) {
            canvas.drawText(letters.get(i), getWidth() / 2f, itemHeight * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (letterChangeListener != null) {
            if (action == MotionEvent.ACTION_DOWN) letterChangeListener.a(this, true);
            else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) letterChangeListener.a(this, false);
        }
        return true;
    }
}
