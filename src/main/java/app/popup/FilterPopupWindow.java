/*
 * Full-screen filter popup with one toggle row, a confirm button and two close controls. The
 * toggle flips the checked flag, mirrors it on the check icon's selected state and reports it
 * through FilterListener.onCheckChanged. Confirm calls onConfirm and then dismisses. Close and
 * cancel only dismiss, so a toggle that was already reported is not rolled back. The listener may
 * be set after construction, because each handler checks it for null at tap time.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenlano.tour.zyyy.R;

public class FilterPopupWindow extends PopupWindow {

    public View contentView;

    public TextView confirmView;
    public ImageView closeView;
    public ImageView checkIcon;
    public LinearLayout checkRow;
    public LinearLayout cancelRow;

    /**
     * Overwritten by initialChecked in the constructor before any use, so the default true never
     * takes effect.
     */
    public boolean checked = true;
    public FilterListener listener;

    public FilterPopupWindow(Context context, boolean initialChecked) {
        checked = initialChecked;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_menu_filter_popup, null, false);
        setContentView(contentView);

        setWidth(-1);
        // Width and height are both -1 (MATCH_PARENT), and with clipping turned off the window may
        // extend past the screen bounds.
        setHeight(-1);

        setClippingEnabled(false);
        setOutsideTouchable(true);
        setTouchable(true);
        confirmView = contentView.findViewById(R.id.tv_confirm);
        closeView = contentView.findViewById(R.id.iv_close);
        checkIcon = contentView.findViewById(R.id.iv_selected);
        checkRow = contentView.findViewById(R.id.ll_hide_rest);
        cancelRow = contentView.findViewById(R.id.ll_cancel);
        // Syncs the icon to the initial state so that the first toggle shows a change.
        checkIcon.setSelected(checked);
        // 确认按钮
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            // onConfirm runs before dismiss, so the listener still sees the popup while it is
            // showing.
            dismiss();
        });
        // 切换选中状态
        checkRow.setOnClickListener(v -> {
            // Example: checked is true, a tap makes it false, the icon is deselected and
            // onCheckChanged(false) is called.
            if (checked) {
                checked = false;
            } else {
                checked = true;
            }
            checkIcon.setSelected(checked);
            if (listener != null) {
                listener.onCheckChanged(checked);
            }
        });
        // 关闭按钮
        closeView.setOnClickListener(v -> {
            dismiss();
        });
        // 取消按钮（功能同关闭按钮）
        cancelRow.setOnClickListener(v -> {
            dismiss();
        });
    }

    // 设置按钮点击回调
    public void setBtnClickListener(FilterListener filterListener) {
        this.listener = filterListener;
    }

    public interface FilterListener {

        void onConfirm();

        void onCheckChanged(boolean checked);
    }
}
