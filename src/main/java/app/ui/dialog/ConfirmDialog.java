/*
 * Shows a confirm dialog from the dialog_confirm layout: the close text only dismisses, while the
 * confirm text calls the optional listener's onConfirm and then dismisses.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenlano.tour.zyyy.R;

/**
 * 确认对话框
 * 
 * 
 */
public class ConfirmDialog extends BaseDialog {
    public TextView closeText;
    public TextView confirmText;

    public OnConfirmListener listener;
    
    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void initViews(View view) {
        closeText = view.findViewById(R.id.dialog_confirm_close_text);
        confirmText = view.findViewById(R.id.dialog_confirm_text);

        closeText.setOnClickListener(v -> dismiss());
        confirmText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }

            // Dismissal happens after the callback and whether or not a listener is set.
            dismiss();
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
