/*
 * Drives the user profile tab: it shows login and membership state, opens other screens from its
 * entries, and offers a slide-up share sheet for saving or sending one bundled image. initViews
 * calls refreshUserInfo once, and the EventBus subscription calls it again on a refresh message or
 * resets the views on logout. The header fields and the membership block are read from the shared
 * AppUtils.userInfo. The share sheet is built lazily on the first tap and reused after that. Each
 * of its buttons decodes the same drawable and then either writes it to the media store, sends it
 * through the WeChat SDK, or hands it to QQ with a send intent.
 */
package com.zenlano.tour.zyyy.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zenlano.tour.zyyy.util.AppUtils;
import util.device.DeviceBrandUtils;
import app.tourguide.callback.MineAnimationEndListener;
import app.network.ToastUtil;
import app.tourguide.core.base.widget.dialog.VipPromptDialog;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.callback.RequestCallback;

import com.zenlano.tour.zyyy.BaseFragment;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.databinding.FragmentMineBinding;
import com.zenlano.tour.zyyy.ui.activity.AboutUsActivity;
import com.zenlano.tour.zyyy.ui.activity.LoginActivity;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;
import com.zenlano.tour.zyyy.ui.activity.SettingActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.OutputStream;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面用于显示用户信息和各种功能入口
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> implements View.OnClickListener{
    // 弹出窗口对象，用于显示保存和分享选项
    public PopupWindow mPopupWindow;
    // 分享窗口的视图对象
    public View popupView;
    // 分享窗口动画对象
    public TranslateAnimation mAnimation;

    /**
     * 降低窗口透明度，使弹窗显示时背景变暗
     */
    public static void dimWindow(MineFragment fragment) {
        // Sets the host activity window alpha to 0.2 so everything behind a popup looks dimmed.
        // restoreWindowAlpha is the counterpart: the share popup's dismiss listener calls it to
        // set alpha back to 1.0. This needs a non-null attached activity.
        WindowManager.LayoutParams params = fragment.getActivity().getWindow().getAttributes();
        params.alpha = 0.2f;
        fragment.getActivity().getWindow().setAttributes(params);
    }

    /**
     * Registers with EventBus so that Event(...) receives messages. The isRegistered guard matters
     * because EventBus throws if the same subscriber registers twice, which could happen if
     * registerEvents runs more than once. The matching unregister happens in onDestroy.
     */
    @Override
    public void registerEvents() {
        // 注册事件总线，用于接收消息通知
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * 获取MineFragment的布局ID
     * 
     * @return MineFragment的布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * 处理事件总线消息
     * 刷新用户信息或在退出登录时更新UI
     *
     * @param messageEvent 事件消息对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent messageEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, so it can touch views directly. A
        // null event or an empty message is ignored, and any message other than the two strings
        // below falls through with no effect.
        if (messageEvent == null || TextUtils.isEmpty(messageEvent.getmMessage())) return;
        if (TextUtils.equals("EVENT_REFRESH_USER", messageEvent.getmMessage())) {
            refreshUserInfo();
        } else if (TextUtils.equals("EVENT_LOGIN_OUT", messageEvent.getmMessage())) {
            // Logout puts every header and membership view back to its logged-out look.
            // mineVipText is made visible again here because a lifelong membership hides it in
            // refreshUserInfo.
            binding.avatarImage.setImageResource(2131165534);
            binding.loginHint.setVisibility(View.VISIBLE);
            binding.nicknameText.setText("");
            binding.userIdText.setText("");
            binding.vipTitleText.setText("成为智游会员");
            binding.vipDescText.setText("畅听全国20000+旅游景区");
            binding.mineVipText.setText("立即开通");binding.mineVipText.setVisibility(View.VISIBLE);
            binding.vipBadge.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化视图组件
     * 设置用户信息和点击事件监听器
     */
    @Override
    public void initViews() {
        // Fills the views from the current user info before the click listeners are attached.
        // Every listed view sends its clicks to onClick, which dispatches on the view id.
        refreshUserInfo();
        
        // 设置各按钮的点击监听器
        binding.mineImage.setOnClickListener(this);
        binding.mineVipText.setOnClickListener(this);
        binding.aboutUsLinear.setOnClickListener(this);
        binding.settingLinear.setOnClickListener(this);
        binding.mineSharingLinear.setOnClickListener(this);
        binding.goGradeLinear.setOnClickListener(this);
        binding.mineNowUse.setOnClickListener(this);
        binding.openVipLinear.setOnClickListener(this);
    }
    
    /**
     * 刷新用户信息显示
     * 根据用户登录状态和VIP状态更新UI
     */
    public final void refreshUserInfo() {
        // The rating entry's visibility depends only on AppUtils.isFeatureEnabled(). It is set
        // before the null check below, so it is updated even when there is no user info yet.
        if (AppUtils.isFeatureEnabled()) {
            binding.goGradeLinear.setVisibility(View.VISIBLE);
        } else {
            binding.goGradeLinear.setVisibility(View.GONE);
        }
        
        // With no user info the method stops here, and the login and membership views keep
        // whatever state they already show.
        if (AppUtils.userInfo == null) return;
        // 用户已登录，更新用户信息显示
        if (AppUtils.isLogin()) {
            // The name, ID and avatar fields are updated only while logged in. The membership
            // block further down runs whether or not the user is logged in.
            binding.loginHint.setVisibility(View.GONE);
            
            // 显示用户ID
            binding.userIdText.setText("ID：" + AppUtils.userInfo.getId());
            
            // 加载微信头像
            if (!TextUtils.isEmpty(AppUtils.userInfo.getWechat_avatar_url())) {
                // When the avatar URL is empty, this block is skipped and the avatar view keeps
                // its previous image.
                Activity activity = getActivity();
                String imageUrl = AppUtils.userInfo.getWechat_avatar_url();
                ImageView imageView = binding.avatarImage;
                
                // 检查Activity状态，避免在无效的Activity中加载图片
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    // Glide rejects loads bound to a finishing or destroyed activity, which is why
                    // the activity state is checked above. The image is loaded as a bitmap and
                    // cropped to a circle. The same resource id is used both while loading and on
                    // error.
                    Glide.get(activity).getRequestManagerRetriever()
                        .get(activity)
                        .asBitmap()
                        .placeholder(2131165534)
                        .error(2131165534)
                        .load(imageUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(imageView);
                }
            }
            // 显示昵称
            if (!TextUtils.isEmpty(AppUtils.userInfo.getWechat_nickname())) {
                binding.nicknameText.setText(AppUtils.userInfo.getWechat_nickname());
            } else if (!TextUtils.isEmpty(AppUtils.userInfo.getMobile())) {
                String phone = AppUtils.userInfo.getMobile();
                //隐藏手机号中间4位
                phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                // The nickname is chosen by priority: the WeChat nickname, then a masked mobile
                // number, then empty. The regex masks only the first 3+4+4 digit run it finds. For
                // example, "13812345678" becomes "138****5678". A number with a different shape is
                // left as it is.
                binding.nicknameText.setText(phone);
            } else {
                binding.nicknameText.setText("");
            }
        }
        
        // 更新VIP状态显示
        if (AppUtils.userInfo.getVip_expire_time() != 0) {
            // A zero expiry time means the user has never been a member, so the default texts
            // stay. Any nonzero value first gets the "unlocked" look, which the checks below may
            // then override.
            binding.vipTitleText.setText("已解锁会员特权");
            binding.mineVipText.setText("续费");
            binding.vipBadge.setVisibility(View.VISIBLE);
            // 计算VIP到期时间
            long expireTimeMillis = AppUtils.userInfo.getVip_expire_time() * 1000L;
            // The expiry is stored in seconds and multiplied by 1000 to get epoch milliseconds.
            // One year is fixed at 31,536,000,000 ms, so the lifelong threshold is 630,720,000,000
            // ms, which is twenty 365-day years from now.
            long oneYearMillis = 365L * 24 * 60 * 60 * 1000;
            // 检查是否是终身VIP（到期时间超过20年）
            boolean isLifelongVip = expireTimeMillis - System.currentTimeMillis() > oneYearMillis * 20;
            // An expiry more than that threshold in the future counts as lifelong. In that case
            // the renew button is hidden and the description says "lifelong" instead of showing a
            // date.
            if (isLifelongVip){
                binding.vipDescText.setText("会员总时长 终身");
                binding.vipTitleText.setText("会员权益：手机端所有功能");
                binding.mineVipText.setVisibility(View.GONE);
            } else {
                // 显示具体到期日期
                binding.vipDescText.setText("会员总时长："+ TimeUtils.millis2String(expireTimeMillis, "yyyy-MM-dd") + " 到期");
            }
            // 检查VIP是否已过期
            if (AppUtils.userInfo.getVip_expire_time() * 1000L < System.currentTimeMillis()) {
                // This check runs after the lifelong branch, so an expiry in the past overrides
                // the title and hides the badge. The description still shows the past expiry date
                // set above. An expired time can never match the lifelong test, because its
                // difference from now is negative.
                binding.vipTitleText.setText("会员已过期");
                binding.mineVipText.setText("续费");
                binding.vipBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理点击事件
     * 根据不同的按钮ID执行相应的操作
     *
     * @param view 被点击的视图对象
     */
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Ids not listed here do nothing.
        switch(view.getId()) {
            case R.id.mine_image:
                // 如果用户已登录，不执行任何操作
                if (AppUtils.isLogin()) break;
                // The avatar only acts as a login entry while logged out.
                startActivity(LoginActivity.class);  // 未登录则跳转到登录页面
                break;
            case R.id.mine_vip_text:
            case R.id.open_vip_linear:
                startActivity(VipActivity.class);  // 跳转到VIP页面
                break;
            case R.id.about_us_linear:
                startActivity(AboutUsActivity.class);  // 跳转到关于我们页面
                break;
            case R.id.mine_now_use:
                try {
                    // 生成应用市场链接URI
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);  // 跳转到市场应用
                } catch (Exception e) {
                    ToastUtil.show("您还没有安装应用市场", Toast.LENGTH_LONG);
                    e.printStackTrace();
                }
                break;
            case R.id.go_grade_linear:
                // On the two brands checked here, a VipPromptDialog is shown instead of the rating
                // flow. The return ends onClick the same way break would.
                if (DeviceBrandUtils.isBrand("vivo") || DeviceBrandUtils.isBrand("huawei")) {
                    new VipPromptDialog(context).show();
                    return;
                }
                AppUtils.openAppRating();
                break;
            case R.id.setting_linear:
                startActivity(SettingActivity.class);  // 跳转到设置页面
                break;
            case R.id.mine_sharing_linear: // 分享按钮
                // The popup, its view and its animation are created only on the first tap and kept
                // in the fields. Later taps just show the same instance again.
                if (mPopupWindow == null) {
                    // 初始化弹出窗口和动画
                    View popupLayout = LayoutInflater.from(context).inflate(2131427585, null);
                    
                    // The fourth argument makes the popup focusable. Together with the transparent
                    // background and outside-touchable settings below, this lets a touch outside
                    // or the back key dismiss it.
                    mPopupWindow = new PopupWindow(
                        popupLayout,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 
                        true
                    );
                    mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    mPopupWindow.setOutsideTouchable(true);
                    mPopupWindow.setTouchable(true);
                    // With every value relative to the parent, the sheet starts one full parent
                    // height below its final spot (fromY 1.0) and slides up to its place (toY 0).
                    // It moves over 200 ms with an accelerating curve.
                    mAnimation = new TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT, (float) 0.0,
                            Animation.RELATIVE_TO_PARENT, (float) 0.0,
                            Animation.RELATIVE_TO_PARENT, (float) 1.0,
                            Animation.RELATIVE_TO_PARENT, (float) 0.0
                    );
                    mAnimation.setInterpolator(new AccelerateInterpolator());
                    mAnimation.setDuration(200);
                    mAnimation.setAnimationListener(new MineAnimationEndListener(MineFragment.this));
                    // Every way the popup closes, whether by a button, an outside touch or back,
                    // goes through this listener, so the window alpha is always set back to 1.0.
                    mPopupWindow.setOnDismissListener(() -> restoreWindowAlpha());
                    popupView = popupLayout;
                    
                    View saveText = popupLayout.findViewById(R.id.popup_offers_save);
                    // Each action button runs its action first and then dismisses the popup.
                    // Saving can go on after the dismiss, because the permission request and its
                    // callback are asynchronous.
                    saveText.setOnClickListener(v -> {
                        checkStoragePermissionAndSave();
                        mPopupWindow.dismiss();
                    });
                    
                    View cancelText = popupLayout.findViewById(R.id.popup_offers_cancel);
                    cancelText.setOnClickListener(v -> mPopupWindow.dismiss());
                    
                    View wechatFriendsImage = popupLayout.findViewById(R.id.popup_offers_wx_friends);
                    wechatFriendsImage.setOnClickListener(v -> {
                        // Argument 0 sends the image to a single chat and 1 sends it to the
                        // timeline. The value goes unchanged into req.scene.
                        shareImageToWeChat(0);
                        mPopupWindow.dismiss();
                    });
                    
                    View wechatMomentsImage = popupLayout.findViewById(R.id.popup_offers_wx_moments);
                    wechatMomentsImage.setOnClickListener(v -> {
                        shareImageToWeChat(1);
                        mPopupWindow.dismiss();
                    });
                    
                    View qqImage = popupLayout.findViewById(R.id.popup_offers_qq);
                    qqImage.setOnClickListener(v -> {
                        shareImageToQq();
                        mPopupWindow.dismiss();
                    });
                    
                    View copyLinkImage = popupLayout.findViewById(R.id.popup_offers_copy_link);
                    copyLinkImage.setOnClickListener(v -> {
                        // Copies a fixed download link to the clipboard and confirms with a toast.
                        com.blankj.utilcode.util.ClipboardUtils.copyText("http://downloads.example/excelapk/tour.apk");
                        ToastUtil.showLong("已复制到剪切板");
                        mPopupWindow.dismiss();
                    });
                }
                // The popup is anchored to the bottom of the fragment's root view. The slide-in
                // animation starts on the popup's content view after it is shown.
                mPopupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                popupView.startAnimation(mAnimation);
                break;
        }
    }
    /**
     * 弹窗关闭后恢复窗口透明度
     */
    public final void restoreWindowAlpha() {
        // Needs a non-null activity. It is only reached through the popup dismiss listener while
        // the fragment is attached.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 1.0f;
        getActivity().getWindow().setAttributes(params);
    }
    /**
     * 将分享图片保存到系统相册
     */
    public final void saveWordImage() {
        // The same drawable is decoded again each time it is saved or shared. Nothing caches the
        // bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 2131165708);
        try {
            ContentValues values = new ContentValues();
            // The display name includes the current epoch milliseconds, so saves made at different
            // times get different names, for example "word_1712345678901.png".
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "word_" + System.currentTimeMillis() + ".png");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // RELATIVE_PATH only exists from API 29 on, where it puts the file under
            // Pictures/Word. On older versions the media store picks its default location.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Word");
            }
            
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // insert returns null when the media store refuses the row. In that case a failure
            // toast is shown and nothing is written.
            if (uri == null || TextUtils.isEmpty(uri.toString())) {
                ToastUtil.show("保存失败", Toast.LENGTH_LONG);
                return;
            }
            
            // try-with-resources closes the stream even when compress fails. The quality value 100
            // has no effect for PNG, which is lossless.
            try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
                boolean success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                
                if (success) {
                    ToastUtil.show("保存成功", Toast.LENGTH_LONG);
                } else {
                    ToastUtil.show("保存失败", Toast.LENGTH_LONG);
                }
            }
        } catch (Exception e) {
            // Any exception, including a null stream reaching compress, ends up here and shows the
            // same failure toast as the other failure paths.
            e.printStackTrace();
            ToastUtil.show("保存失败", Toast.LENGTH_LONG);
        }
    }
    @Override
    public void onDestroy() {
        // Pairs with registerEvents so the bus no longer holds a reference to the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    
    /**
     * 检查存储权限并保存图片
     * 对于Android 9及以下版本需要申请存储权限
     */
    public final void checkStoragePermissionAndSave() {
        // Below API 29, writing to shared storage needs WRITE_EXTERNAL_STORAGE, so the save runs
        // only from the permission callback.
        if (Build.VERSION.SDK_INT < 29) {
            // Android 9及以下版本需要申请存储权限
            new PermissionMediator(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE) // 写入外部存储权限
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean isAllGranted, @NonNull List<String> grantedList,
                                      @NonNull List<String> deniedList) {
                            // The image is saved only if every requested permission was granted. A
                            // denial ends silently with no toast.
                            if (isAllGranted) saveWordImage();
                        }
                    });
        } else {
            // Android 10及以上版本使用分区存储，不需要申请存储权限
            saveWordImage();
        }
    }
    

    
    /**
     * 分享图片到QQ
     * 检查QQ是否安装，如果安装则直接分享，否则显示提示
     */
    public final void shareImageToQq() {
        boolean isQq = false;
        PackageManager pm = context.getPackageManager();
        // Scans the full installed-package list for the exact QQ package name. If the list is
        // null, the app counts as not installed.
        List<PackageInfo> list = pm.getInstalledPackages(0);
        if (list != null){
            for (int i = 0; i < list.size(); i++){
                PackageInfo pi = list.get(i);
                if (pi.packageName.equals("com.tencent.mobileqq")){
                    isQq = true;
                    break;
                }
            }
        }
        // When QQ is not found, a string resource is shown as a toast and nothing is shared.
        if (!isQq){
            ToastUtil.showResource(2131689658);
            return;
        }
        Bitmap rawBitmap = BitmapFactory.decodeResource(getResources(), 2131165708);
        // insertImage writes the bitmap into the media store and returns its content URI as a
        // string. It returns null on failure, in which case the share is dropped without feedback.
        String imagePath = MediaStore.Images.Media.insertImage(context.getContentResolver(), rawBitmap, null, null);
        if (imagePath == null) {
            return;
        }
        Uri imageUri = Uri.parse(imagePath);
        
        // 创建分享意图
        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK is set on the intent. Setting the package sends the intent straight to QQ
        // instead of showing a chooser, and the image travels as a stream URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("image/jpeg");
        intent.setPackage("com.tencent.mobileqq");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(intent);
    }

    /**
     * 分享图片到微信
     * 检查微信是否安装，如果安装则直接分享，否则显示提示
     *
     * @param flag 分享类型，0表示分享给好友，1表示分享到朋友圈
     */
    public final void shareImageToWeChat(int flag){
        // 检查微信是否安装
        if (!MainActivity.mWXapi.isWXAppInstalled()) {
            // Checks that the WeChat app is installed, using the shared API object held statically
            // by MainActivity. If it is missing, a string resource is shown as a toast.
            ToastUtil.showResource(2131689659);
            return;
        }
        
        // WXImageObject is built directly from the decoded bitmap and wrapped in a WXMediaMessage.
        // The request is then sent through the same static API object.
        WXImageObject imageObject = new WXImageObject(BitmapFactory.decodeResource(getResources(), 2131165708));
        
        // 设置分享图片对象
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        
        // 创建分享请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the current epoch milliseconds as a string, so requests sent in
        // different milliseconds carry different tags.
        req.transaction = String.valueOf(System.currentTimeMillis()); // 交易标识
        req.message = mediaMessage;     // 分享内容
        req.scene = flag;               // 分享场景（0-好友，1-朋友圈）
        
        // 发送分享请求
        MainActivity.mWXapi.sendReq(req);
    }
}
