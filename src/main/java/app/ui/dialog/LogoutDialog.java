/*
 * Confirms logout: tapping logout calls AppUtils.logout, posts an EVENT_LOGIN_OUT event on the
 * default EventBus for any subscribers, and then hands closing to the listener if one is set. The
 * close text only dismisses.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenlano.tour.zyyy.util.AppUtils;

import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 登出确认对话框
 * 
 * 该类继承自BaseDialog，用于显示用户登出确认对话框
 * 提供取消和确认登出的选项
 * 
 */
public class LogoutDialog extends BaseDialog {

    /**
     * Whatever is set here has closeSettings called on it when logout is tapped.
     */
    public OnLogoutListener listener;

    public TextView closeText;
    public TextView logoutText;

    /**
     * 构造函数
     * 
     * @param context 上下文对象
     */
    public LogoutDialog(Context context) {
        super(context);
    }

    /**
     * 初始化视图组件
     * 
     * @param view 根视图
     */
    @Override
    public void initViews(View view) {
        closeText = view.findViewById(R.id.dialog_logout_close_text);
        logoutText = view.findViewById(R.id.dialog_logout_text);

        closeText.setOnClickListener(v -> dismiss());
        logoutText.setOnClickListener(v -> {
            // Logout and the event both happen before any closing step, with or without a
            // listener.
            AppUtils.logout(null, false);

            EventBus.getDefault().post(new EventBusMessageEvent("EVENT_LOGIN_OUT", null));

            // With a listener the dialog is not dismissed here; whether it closes depends on
            // closeSettings.
            if (listener != null) {
                listener.closeSettings();
            } else {
                dismiss();
            }
        });
    }

    /**
     * 获取布局ID
     * 
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_logout;
    }

    /**
     * 登出监听器接口
     */
    public interface OnLogoutListener {
        void closeSettings();
    }
}
