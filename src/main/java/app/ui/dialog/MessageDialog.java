/*
 * Shows a message dialog with title, subtitle, icon, action text and close image, bound in
 * initViews; callers fill these public views and set a listener. The close image dismisses, while
 * the action only calls the listener, which must dismiss the dialog itself if it should close.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.tour.zyyy.R;

/**
 * 消息对话框
 * 
 * 该类继承自BaseDialog，用于显示提示消息
 * 包含标题、副标题、操作按钮和图标等元素
 * 
 */
public class MessageDialog extends BaseDialog {

    /**
     * These stay null until initViews binds them, so callers can only set their text after that.
     */
    public TextView titleText;
    public TextView subtitleText;
    public ImageView closeImage;
    public TextView confirmText;

    public ImageView iconImage;

    public OnMessageListener listener;

    /**
     * 构造函数
     * 
     */
    public MessageDialog(Context context) {
        super(context);
    }

    /**
     * 初始化视图组件
     * 
     * @param view 根视图
     */
    @Override
    public void initViews(View view) {
        titleText = view.findViewById(R.id.dialog_message_title_text);
        subtitleText = view.findViewById(R.id.dialog_message_subtitle_text);
        confirmText = view.findViewById(R.id.dialog_message_action_text);
        closeImage = view.findViewById(R.id.dialog_close_image);
        iconImage = view.findViewById(R.id.dialog_message_icon_image);

        closeImage.setOnClickListener(v -> dismiss());
        confirmText.setOnClickListener(v -> {
            // With no listener the click does nothing and the dialog stays open.
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    /**
     * 创建对话框
     * 
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate runs first; 0.82 is then handed to setWidthPercent as the dialog's
        // width share.
        setWidthPercent(0.82);
    }

    /**
     * 获取布局ID
     * 
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_message;
    }

    /**
     * 消息监听器接口
     */
    public interface OnMessageListener {
        void onConfirm();
    }
}
