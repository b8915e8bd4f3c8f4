package com.zenlano.tour.zyyy.widget.dialog;

import android.content.Context;
import android.view.View;

import app.ui.dialog.BaseDialog;

import com.zenlano.tour.zyyy.R;

/**
 * Last confirmation before the account is deleted.
 */
public class DeleteConfirmDialog extends BaseDialog {

    public OnConfirmListener confirmListener;

    public DeleteConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_confirm;
    }

    @Override
    public void initViews(View view) {
        view.findViewById(R.id.dialog_delete_cancel_text).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.dialog_delete_confirm_text).setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm(); else dismiss();
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
