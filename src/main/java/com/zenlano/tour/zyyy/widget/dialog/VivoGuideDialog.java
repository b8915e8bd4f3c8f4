package com.zenlano.tour.zyyy.widget.dialog;

import android.content.Context;
import android.view.View;

import app.ui.dialog.BaseDialog;

import com.zenlano.tour.zyyy.R;

/**
 * On vivo the Bluetooth settings page can't be opened from the app: this shows the steps instead.
 */
public class VivoGuideDialog extends BaseDialog {

    public VivoGuideDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_vivo_guide;
    }

    @Override
    public void initViews(View view) {
        view.findViewById(R.id.dialog_vivo_confirm_text).setOnClickListener(v -> dismiss());
    }
}
