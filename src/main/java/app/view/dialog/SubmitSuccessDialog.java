package app.view.dialog;

import android.content.Context;
import android.view.View;

import app.ui.dialog.BaseDialog;

import com.zenlano.tour.zyyy.R;

/**
 * Confirms that a report was sent; the caller reacts to its dismissal.
 */
public class SubmitSuccessDialog extends BaseDialog {

    public SubmitSuccessDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_submit_success;
    }

    @Override
    public void initViews(View view) {
        view.findViewById(R.id.dialog_submit_confirm_text).setOnClickListener(v -> dismiss());
    }
}
