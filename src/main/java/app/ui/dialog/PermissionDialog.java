package app.ui.dialog;

import android.content.Context;
import android.view.View;

import com.zenlano.tour.zyyy.R;

/**
 * Shown when a scenic area needs VIP: open VIP, or try the free area instead.
 */
public class PermissionDialog extends BaseDialog {

    public VipDialogListener listener;

    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission;
    }

    @Override
    public void initViews(View view) {
        view.findViewById(R.id.dialog_permission_close_image).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.dialog_permission_vip_text).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onOpenVip();
            }
        });
        view.findViewById(R.id.dialog_permission_trial_text).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onFreeTrial();
            }
        });
    }

    public interface VipDialogListener {
        void onOpenVip();

        void onFreeTrial();
    }
}
