/*
 * Square view that draws a full circular track and, on top of it, a progress arc sweeping
 * current/max of 360 degrees from a start angle chosen by an XML attribute. The constructor reads
 * the attributes, builds both paints from them and maps the start mode to an angle. onMeasure
 * keeps the view square, and setCurrent triggers a redraw.
 */
package com.zenlano.tour.zyyy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenlano.tour.zyyy.R;

public class CircleProgressView extends View {
    public Paint bgPaint, progressPaint;
    public float strokeWidth;
    public int progressColor = Color.RED;
    public int startMode;
    public float startAngle;
    public int max = 100;
    public int current = 1;

    public int getCurrent() {
        return current;
    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        // Index 0 of the styleable array is the start mode; it defaults to 1 when the attribute is
        // absent.
        startMode = typedArray.getInt(0, 1);
        // The default stroke is 1 dp rounded to pixels: at density 3 that is 3 + 0.5, truncated to
        // 3 px.
        strokeWidth = typedArray.getDimension(2, (int) ((1 * context.getResources().getDisplayMetrics().density) + 0.5f));
        progressColor = typedArray.getColor(1, progressColor);
        typedArray.recycle();
        // Must run after strokeWidth and progressColor are read, because initPaint copies both
        // into the paints.
        initPaint();
        // Canvas angles start at 3 o'clock and turn clockwise, so mode 1 starts the arc at 9
        // o'clock, 2 at 12, 3 at 3 and 4 at 6; any other mode keeps the default of 0.
        if (startMode == 1) {
            startAngle = -180f;
        } else if (startMode == 2) {
            startAngle = -90f;
        } else if (startMode == 3) {
            startAngle = 0f;
        } else if (startMode == 4) {
            startAngle = 90f;
        }

    }

    private void initPaint() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(Color.parseColor("#F8FFFF"));
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Insetting by half the stroke width keeps the whole stroke inside the view bounds.
        RectF oval = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - (strokeWidth / 2), getHeight() - (strokeWidth / 2));
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // A current of 0 is rewritten to 1, so a small arc is always drawn; a max of 0 is reset to
        // 100 so the division below never divides by zero.
        if (current == 0) {
            current = 1;
        }
        if (max == 0) {
            max = 100;
        }
        // For example, current 25 and max 100 give a 90-degree sweep.
        float sweepAngle = (current * 360f) / max;
        canvas.drawArc(oval, startAngle, sweepAngle, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the smaller of the two spec sizes and ignores the spec modes: a 200 by 150 spec
        // measures 150 by 150.
        int min = width;
        if (width >= height) min = height;
        setMeasuredDimension(min, min);
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public void setMax(int max) {
        // Does not invalidate, so a new max only shows at the next redraw, for example after
        // setCurrent.
        this.max = max;
    }

    public interface OnAnimProgressListener {

    }

    public void setOnAnimProgressListener(OnAnimProgressListener onAnimProgressListener) {

    }

}
