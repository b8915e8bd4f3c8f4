/*
 * Link-styled clickable text span: clicks go to an optional listener, and text is drawn in the
 * primary colour without underline, on a dark grey background while highlighted and a transparent
 * one otherwise.
 */
package app.ui.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenlano.tour.zyyy.R;

public class ClickableLinkSpan extends ClickableSpan {

    public Context context;
    /**
     * Read only in updateDrawState, so a change shows once the text is redrawn.
     */
    public boolean highlighted = false;

    public OnSpanClickListener listener;

    public ClickableLinkSpan(Context context, OnSpanClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (highlighted) {
            ds.bgColor = context.getResources().getColor(android.R.color.darker_gray);
        } else {
            ds.bgColor = context.getResources().getColor(android.R.color.transparent);
        }
        ds.setColor(context.getResources().getColor(R.color.colorPrimary));
        // Turns off the underline that ClickableSpan draws by default.
        ds.setUnderlineText(false);
    }

    public interface OnSpanClickListener {
        void onClick(View widget);
    }
}
