package app.tour.core.base.view.dialog;

import android.content.Context;
import android.view.View;

import app.ui.dialog.BaseDialog;

import com.zenlano.tour.zyyy.R;

/**
 * Summary of the privacy policy; the text is in its layout.
 */
public class PrivacyPolicyDialog extends BaseDialog {

    public PrivacyPolicyDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy_policy;
    }

    @Override
    public void initViews(View view) {
        view.findViewById(R.id.dialog_privacy_confirm_text).setOnClickListener(v -> dismiss());
    }
}
