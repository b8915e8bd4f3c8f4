/*
 * A TextSwitcher that rotates a queue of strings with vertical enter and exit animations. The
 * constructor reads styled attributes before setting the factory, so makeView builds both children
 * from those settings. setText fills the hidden child and switches to it. The handler drives the
 * rotation: message 2 starts it, 0 shows the next queued string and schedules the next step after
 * interval milliseconds, and 1 stops it. Each string is removed from textList once it is shown,
 * and when the list is empty, viewCallback.finished is called.
 */
package com.zenlano.tour.zyyy.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zenlano.tour.zyyy.R;

import java.util.ArrayList;
import java.util.List;

public class VerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public Context context;
    /**
     * Holds 12 sp before construction. The constructor replaces it with a pixel size, either from
     * the attribute or from converting those 12 sp, and makeView and setText apply it as pixels.
     */
    public float textSize = 12;
    public int textColor;
    public int maxLines = 1;
    public TextView textView;
    /**
     * Holds an attribute code until the constructor turns it into a Gravity constant; the default
     * 5 ends up as Gravity.CENTER.
     */
    public int gravity = 5;
    public boolean singleLine;
    public ArrayList<String> textList;
    /**
     * Delay in milliseconds between one rotation step and the next.
     */
    public int interval = 3000;
    public int duration = 3000;


    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray types = context.obtainStyledAttributes(attrs,
                R.styleable.VerticalScrollTextView);
        duration = types.getInt(4, 3000);
        interval = types.getInt(2, 3000);
        // The fallback converts 12 sp to pixels using the display metrics; getDimensionPixelSize
        // yields whole pixels, which are stored in the float field.
        textSize = types.getDimensionPixelSize(
                6, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        textColor = types.getColor(5, Color.WHITE);
        singleLine = types.getBoolean(3, false);
        gravity = types.getInt(1, gravity);
        // Codes 1 to 5 map to Gravity constants. Any other value is kept as given and passed
        // straight to TextView.setGravity.
        switch (gravity) {
            case 1:// "left":
                gravity = Gravity.LEFT;
                break;
            case 2:// "top":
                gravity = Gravity.TOP;
                break;
            case 3:// "right":
                gravity = Gravity.RIGHT;
                break;
            case 4:// "bottom":
                gravity = Gravity.BOTTOM;
                break;
            case 5:// "center":
                gravity = Gravity.CENTER;
                break;
        }
        // Recycled only after every attribute has been read, because the TypedArray can't be used
        // once it is recycled.
        types.recycle();
        textList = new ArrayList<>();
        // This must come after the attributes are read, because setFactory builds both children
        // through makeView, which copies gravity, color, size and line settings.
        setFactory(this);
        Animation in = AnimationUtils.loadAnimation(getContext(), com.zenlano.tour.zyyy.R.anim.scrolltextview_bottom_enter);
        Animation out = AnimationUtils.loadAnimation(getContext(), com.zenlano.tour.zyyy.R.anim.scrolltextview_bottom_exit);
        setInAnimation(in);
        setOutAnimation(out);
    }


    @Override
    public View makeView() {
        // textView is left pointing at the last child built here; setText later points it at
        // whichever child is about to appear.
        textView = new TextView(context);
        textView.setGravity(gravity);
        textView.setSingleLine(singleLine);
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return textView;
    }

    /**
     * Only stores the value. setText reapplies gravity to the child it shows next, while maxLines
     * is read only in makeView.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }


    /**
     * Set the text display.
     *
     * @param text
     */
    public void setText(String text) {
        // getNextView returns the hidden child, so the text is written there and showNext animates
        // it in while the visible one leaves.
        textView = (TextView) getNextView();
        textView.setGravity(gravity);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);
        showNext();
    }

    public void setTextList(List<String> textList) {
        // Null or empty input is ignored and leaves the current queue as it is; otherwise the
        // queue's contents are replaced by the list's items.
        if (textList != null && textList.size() > 0) {
            this.textList.clear();
            this.textList.addAll(textList);
        }
    }

    /**
     * Appends one string to the queue, skipping null or empty text.
     */
    public void setTextList(String text) {
        if (!TextUtils.isEmpty(text)) {
            textList.add(text);
        }
    }

    public void setViewCallback(ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    public ViewCallback viewCallback;
    /**
     * Position of the last shown string; starting at -1 makes the first step land on 0.
     */
    public int index = -1;

    /**
     * 轮播文字：0 显示下一条，1 停止，2 开始
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (textList.size() > 0) {
                        // Trace with 3 items and index -1: index becomes 0, item 0 is shown and
                        // removed, and index drops back to -1. Each step therefore shows the new
                        // head of the shrinking list.
                        index = (index + 1) % textList.size();
                        setText(textList.get(index));
                        textList.remove(index);
                        index--;
                        handler.sendEmptyMessageDelayed(0, interval);
                    } else {
                        // When the queue is empty, pending step messages are dropped and no new
                        // step is scheduled, so finished fires once for that run.
                        handler.removeMessages(0);
                        if (viewCallback != null) {
                            viewCallback.finished();
                        }
                    }
                    break;
                case 1:
                    // Stopping only cancels the pending step. The queue and index are kept, so a
                    // later message 2 continues from the remaining strings.
                    handler.removeMessages(0);
                    break;
                case 2:
                    // Starting queues a step with no delay; from then on, each step schedules the
                    // next one itself.
                    handler.sendEmptyMessageDelayed(0, 0);
                    break;
            }

        }
    };


    public interface ViewCallback {
        /**
         * 全部显示完成后回调
         */
        void finished();
    }
}
