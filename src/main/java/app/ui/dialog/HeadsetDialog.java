/*
 * Drives a headset pairing dialog through five panels, searching, found, connecting, success and
 * failed, picked by the integer given to setState. Each state shows one panel, hides the others,
 * sets the close button and, for some states, the status text, and starts or stops the matching
 * animation. Taps are mostly not handled here but forwarded through onClick to a
 * HeadsetActionListener; only the top dismiss image closes the dialog directly. The headset
 * picture comes from AppUtils.headsetInfo, which is requested at construction if missing. setState
 * relies on the views bound in initViews, so it must run after them.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenlano.tour.zyyy.util.AppUtils;
import app.network.SuccessListener;

import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.HeadsetInfoBean;

/**
 * 导览耳机配对对话框
 * 
 * 该类继承自BaseDialog，实现了OnClickListener接口
 * 用于显示和管理导览耳机的配对过程，包括搜索、发现、连接中、成功和失败等状态
 * 
 */
public class HeadsetDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set only by states 0, 3 and 4; states 1 and 2 keep whatever text was shown before.
     */
    public TextView statusText;
    /**
     * Its tap is forwarded as onCancel rather than closing the dialog; only state 1 can show it.
     */
    public ImageView closeImage;
    /**
     * Unlike closeImage, this closes the dialog directly without calling the listener.
     */
    public ImageView dismissImage;

    /**
     * After setState with 0 to 4, exactly one of these five panels is visible.
     */
    public LinearLayout searchLayout;
    public LinearLayout foundLayout;
    public LinearLayout connectingLayout;
    public LinearLayout successLayout;
    public LinearLayout failedLayout;

    public TextView searchActionText;
    public LinearLayout searchCancelLayout;

    public ImageView foundIcon;
    public TextView connectText;

    public ImageView connectingIcon;
    public ImageView loadingIcon;

    public ImageView failedIcon;
    public TextView retryText;
    public LinearLayout failedCancelLayout;

    public TextView settingsText;
    public ImageView successIcon;

    public ImageView searchAnimImage;
    /**
     * Frame animation taken from the search image's drawable; started when entering state 0.
     */
    public AnimationDrawable searchAnimation;

    /** 动作监听器 */
    public HeadsetActionListener listener;
    
    /** 耳机信息对象 */
    public HeadsetInfoBean headsetInfo;
    
    /** 关闭按钮是否隐藏 */
    public boolean closeHidden = false;

    /**
     * 构造函数
     * 
     * @param context 上下文对象
     */
    public HeadsetDialog(Context context) {
        super(context);

        // 加载耳机信息
        headsetInfo = AppUtils.headsetInfo;
        // If the info is not loaded yet, a load is requested and the field is filled when it
        // succeeds; pictures requested before then stay empty, as success does not reload them.
        if (headsetInfo == null) {
            AppUtils.loadHeadsetInfo(new SuccessListener() {
                @Override
                public void success() {
                    headsetInfo = AppUtils.headsetInfo;
                }
            });
        }
    }

    /**
     * 初始化视图组件
     * 
     * @param view 根视图
     */
    @Override
    public void initViews(View view) {
        statusText = view.findViewById(R.id.dialog_headset_state_text);
        closeImage = view.findViewById(R.id.dialog_headset_close_image);
        dismissImage = view.findViewById(R.id.dialog_close_image);

        searchLayout = view.findViewById(R.id.dialog_headset_search_layout);
        foundLayout = view.findViewById(R.id.dialog_headset_found_layout);
        connectingLayout = view.findViewById(R.id.dialog_headset_connecting_layout);
        successLayout = view.findViewById(R.id.dialog_headset_success_layout);
        failedLayout = view.findViewById(R.id.dialog_headset_failed_layout);

        // Lookups are scoped to each panel because ids such as the icon image and cancel layout
        // repeat across panels, and a lookup from the root would find only the first match.
        searchActionText = searchLayout.findViewById(R.id.dialog_headset_search_action_text);
        searchCancelLayout = searchLayout.findViewById(R.id.dialog_headset_cancel_layout);

        foundIcon = foundLayout.findViewById(R.id.dialog_headset_icon_image);
        connectText = foundLayout.findViewById(R.id.dialog_headset_connect_text);

        connectingIcon = connectingLayout.findViewById(R.id.dialog_headset_icon_image);
        loadingIcon = connectingLayout.findViewById(R.id.dialog_headset_loading_image);

        failedIcon = failedLayout.findViewById(R.id.dialog_headset_icon_image);
        retryText = failedLayout.findViewById(R.id.dialog_headset_retry_text);
        failedCancelLayout = failedLayout.findViewById(R.id.dialog_headset_cancel_layout);

        settingsText = successLayout.findViewById(R.id.dialog_headset_settings_text);
        successIcon = successLayout.findViewById(R.id.dialog_headset_icon_image);

        searchAnimImage = searchLayout.findViewById(R.id.dialog_headset_search_image);
        // The cast needs the search image's drawable to be an AnimationDrawable; any other
        // drawable type throws ClassCastException here.
        searchAnimation = (AnimationDrawable) searchAnimImage.getDrawable();

        // All eight controls share this one listener; onClick tells them apart by view id.
        closeImage.setOnClickListener(this);
        dismissImage.setOnClickListener(this);
        searchActionText.setOnClickListener(this);
        searchCancelLayout.setOnClickListener(this);
        connectText.setOnClickListener(this);
        retryText.setOnClickListener(this);
        failedCancelLayout.setOnClickListener(this);
        settingsText.setOnClickListener(this);
    }

    /**
     * 加载耳机图片
     * 
     * @param imageView 图片视图
     */
    public void loadPicture(ImageView imageView) {
        // Without headset info the image is left as it is.
        if (headsetInfo == null) {
            return;
        }

        Glide.with(context)
                .load(headsetInfo.getPicture())
                .into(imageView);
    }

    /**
     * 设置耳机状态
     * 
     * @param state 耳机状态
     */
    public void setState(int state) {
        // Values outside 0 to 4 match no case and change nothing.
        switch (state) {
            // 搜索中
            case 0:
                statusText.setText("正在搜索配套耳机");
                searchLayout.setVisibility(View.VISIBLE);
                foundLayout.setVisibility(View.GONE);
                connectingLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);

                searchAnimation.start();
                // The close button is hidden while searching; cancelling goes through the search
                // panel's cancel layout instead.
                closeImage.setVisibility(View.GONE);
                break;

            // 已发现
            case 1:
                searchLayout.setVisibility(View.GONE);
                foundLayout.setVisibility(View.VISIBLE);
                connectingLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);

                // closeHidden picks INVISIBLE, which keeps the button's space in the layout,
                // whereas other states use GONE.
                if (closeHidden) {
                    closeImage.setVisibility(View.INVISIBLE);
                } else {
                    closeImage.setVisibility(View.VISIBLE);
                }

                loadPicture(foundIcon);
                break;

            // 连接中
            case 2:
                searchLayout.setVisibility(View.GONE);
                foundLayout.setVisibility(View.GONE);
                connectingLayout.setVisibility(View.VISIBLE);
                successLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);

                // One full turn about the icon's centre every 500 ms, repeating until state 3 or 4
                // clears it.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(500);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                loadingIcon.setAnimation(rotateAnimation);

                closeImage.setVisibility(View.GONE);

                loadPicture(connectingIcon);
                break;

            // 配对成功
            case 3:
                // Stops the spinner started in state 2.
                loadingIcon.clearAnimation();
                searchLayout.setVisibility(View.GONE);
                foundLayout.setVisibility(View.GONE);
                connectingLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                failedLayout.setVisibility(View.GONE);

                closeImage.setVisibility(View.GONE);
                statusText.setText("连接完成");

                loadPicture(successIcon);
                break;

            // 连接失败
            case 4:
                loadingIcon.clearAnimation();
                searchLayout.setVisibility(View.GONE);
                foundLayout.setVisibility(View.GONE);
                connectingLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                closeImage.setVisibility(View.GONE);
                statusText.setText("连接失败");

                // The failed panel offers retry and cancel, both forwarded to the listener.
                loadPicture(failedIcon);
                break;
        }
    }

    /**
     * 处理点击事件
     * 
     * @param v 点击的视图
     */
    @Override
    public void onClick(View v) {
        // Dispatch by id; a null listener makes the forwarded taps do nothing.
        switch (v.getId()) {
            case R.id.dialog_headset_search_action_text:
                if (listener != null) {
                    listener.onSearchAction();
                }
                break;

            case R.id.dialog_headset_retry_text:
                if (listener != null) {
                    listener.retry();
                }
                break;

            case R.id.dialog_headset_connect_text:
                if (listener != null) {
                    listener.connect();
                }
                break;

            case R.id.dialog_headset_settings_text:
                if (listener != null) {
                    listener.onSettings();
                }

                break;

            // The top close image and the cancel layouts in both the search and failed panels land
            // here; the dialog is not dismissed, so closing is up to onCancel.
            case R.id.dialog_headset_close_image:
            case R.id.dialog_headset_cancel_layout:
                if (listener != null) {
                    listener.onCancel();
                }
                break;

            case R.id.dialog_close_image:
                dismiss();
                break;
        }
    }

    /**
     * 创建对话框
     * 
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window changes are applied after the base setup and skipped if there is no window.
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Anchors the dialog to the bottom of the screen, lifted by 40 dp converted to pixels.
            params.gravity = Gravity.BOTTOM;
            params.x = 0;
            params.y = AppUtils.dp2px(context, 40);
            window.setAttributes(params);
        }
    }

    /**
     * 获取布局ID
     * 
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_headset;
    }

    /**
     * 耳机动作监听器接口
     */
    public interface HeadsetActionListener {
        /**
         * 搜索动作回调
         */
        void onSearchAction();
        /**
         * 重试回调
         */
        void retry();
        /**
         * 连接回调
         */
        void connect();
        /**
         * 取消回调
         */
        void onCancel();
        /**
         * 设置回调
         */
        void onSettings();
    }
}
