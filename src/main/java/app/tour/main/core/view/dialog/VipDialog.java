package app.tour.main.core.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.BaseDialog;

import com.zenlano.tour.zyyy.R;

/**
 * Retention offer with a countdown; the host's timer writes the minute, second and centisecond
 * views.
 */
public class VipDialog extends BaseDialog {

    public TextView minuteView;
    public TextView secondView;
    public TextView centiView;

    public OnActionListener listener;

    public VipDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_vip;
    }

    @Override
    public void initViews(View view) {
        minuteView = view.findViewById(R.id.dialog_vip_minute_text);
        secondView = view.findViewById(R.id.dialog_vip_second_text);
        centiView = view.findViewById(R.id.dialog_vip_centi_text);
        // The listener is set after show(), so it is read at click time.
        view.findViewById(R.id.dialog_vip_cancel_text).setOnClickListener(v -> {
            if (listener != null) listener.onCancel(); else dismiss();
        });
        view.findViewById(R.id.dialog_vip_confirm_text).setOnClickListener(v -> {
            if (listener != null) listener.onConfirm(); else dismiss();
        });
    }

    public interface OnActionListener {
        void onCancel();

        void onConfirm();
    }
}
