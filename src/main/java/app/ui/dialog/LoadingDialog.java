/*
 * Builds a loading dialog entirely in the constructor: it inflates dialog_loading, installs the
 * progress_loading drawable as the indeterminate spinner and sets it as content; callers set
 * messageText themselves.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlano.tour.zyyy.R;

/**
 * 加载对话框
 * 
 * 该类继承自Dialog，用于显示加载进度
 * 包含进度条和提示文本
 */
public class LoadingDialog extends Dialog {

    /** 进度条 */
    public ProgressBar progressBar;
    /** 消息文本视图 */
    public TextView messageText;

    /**
     * 构造函数
     * 
     * @param context 上下文对象
     */
    public LoadingDialog(Context context) {
        super(context, R.style.theme_loading_dialog);

        // The cast means the context must be an Activity; any other context throws
        // ClassCastException.
        setOwnerActivity((Activity) context);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);

        messageText = contentView.findViewById(R.id.dialog_loading_message_text);
        progressBar = contentView.findViewById(R.id.dialog_loading_progress_bar);

        Drawable drawable = getContext().getApplicationContext().getResources()
                .getDrawable(R.drawable.progress_loading);
        progressBar.setIndeterminateDrawable(drawable);

        // Taps outside do not close the dialog, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setContentView(contentView);
    }
}
