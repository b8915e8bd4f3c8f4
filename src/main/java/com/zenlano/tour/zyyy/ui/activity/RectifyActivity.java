/*
 * Screen for reporting a problem with a tour spot. initPresenter registers with EventBus and reads
 * the chosen spot from the launching intent; the sticky Event handler supplies the full spot list.
 * initView shows the current spot and a grid of problem types. onClick handles going back, opening
 * a bottom popup for picking a spot, and submitting the feedback. The public fields (selectedSpot,
 * spotId, feedbackType, the popup and its adapters) are shared state that the external listener
 * classes receive through this activity.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlano.tour.zyyy.network.RetrofitClient;
import app.ui.callback.RectifyAnimationEndListener;
import app.ui.callback.RectifyQuestionClickListener;
import app.ui.callback.RectifyRequestCallback;
import app.ui.callback.RectifyWrongSpotClickListener;
import app.network.StatusBarHelper;
import app.network.ToastUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.zenlano.tour.zyyy.util.AppUtils;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.SpotBean;
import com.zenlano.tour.zyyy.databinding.ActivityRectifyBinding;
import com.zenlano.tour.zyyy.ui.adapter.QuestionAdapter;
import com.zenlano.tour.zyyy.ui.adapter.WrongSpotAdapter;
import com.zenlano.tour.zyyy.widget.GridSpacingItemDecoration;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class RectifyActivity extends BaseActivity<ActivityRectifyBinding> implements View.OnClickListener {

    /**
     * Backs the two-column problem grid through Arrays.asList, so that list is a fixed-size view
     * over this array.
     */
    public String[] problemTypes = {
            "景点名称有误", "景点配图有误", "景点讲解有误", "景点定位不准", "缺少景点", "路线有误", "其他意见或建议"
    };
    /**
     * Starts as the last label in problemTypes and is sent as the type on submit unless it is
     * changed elsewhere.
     */
    public String feedbackType = "其他意见或建议";
    public SpotBean selectedSpot;
    public List<String> questionList;
    public String extraText = "";
    /**
     * The animation, popup window and popup content view are created together on the first picker
     * tap and then reused.
     */
    public TranslateAnimation slideInAnimation;
    public PopupWindow popupWindow;
    public View popupView;
    public QuestionAdapter questionAdapter;
    public WrongSpotAdapter wrongSpotAdapter;

    public String issueText;

    /**
     * Stays 0 when no spot is resolved, and that 0 is still sent with the feedback.
     */
    public int spotId;

    public List<SpotBean> spotList;

    public RecyclerView wrongSpotRecycler;
    public static final String KEY_SELECT_SPOT = "KEY_SELECT_SPOT";

    @Override
    public int getLayoutId() {
        return R.layout.activity_rectify;
    }

    @Override
    public void initPresenter() {

        StatusBarHelper.setTransparentStatusBar(this, 2131034436, true);
        StatusBarHelper.applyStatusBarStyle(this);
        // The guard prevents a second registration, which EventBus rejects by throwing.
        // Registering also delivers any pending sticky spot-list event to Event.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The intent may carry no spot, leaving this null for initView to fall back on.
        selectedSpot = (SpotBean) getIntent().getSerializableExtra(KEY_SELECT_SPOT);
    }

    @Override
    public void initView() {

        // The fallback to the first spot works only if the sticky spot list has already arrived;
        // otherwise the header text and spotId are left unset.
        if (selectedSpot == null) {
            List<SpotBean> list = spotList;
            if (list != null && list.size() > 0) selectedSpot = list.get(0);
        }

        if (selectedSpot != null) {
            binding.hintText.setText(selectedSpot.getName());
            spotId = selectedSpot.getId();
        }

        questionList = Arrays.asList(problemTypes);
        questionAdapter = new QuestionAdapter(questionList);
        binding.problemTypeList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.problemTypeList.addItemDecoration(new GridSpacingItemDecoration(2, AppUtils.dp2px(this, 12f), false));
        binding.problemTypeList.setAdapter(questionAdapter);

        binding.backImage.setOnClickListener(this);
        binding.spotPickerLayout.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        questionAdapter.setOnItemClickListener(new RectifyQuestionClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            // 返回
            finish();
        } else if (v.getId() == R.id.avatar_image) {
            // The picker needs the spot list, so a tap before the list arrives does nothing.
            if (spotList == null) return;
            // 出现选择错误景点框
            if (popupWindow == null) {
                View contentView = LayoutInflater.from(this).inflate(2131427588, null);
                // 参数为View、width、height、focusable
                popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(404f), true);
                popupView = contentView;
                // 设置好参数之后再show
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                // 设置动画效果
                slideInAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                        Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
                slideInAnimation.setInterpolator(new AccelerateInterpolator());
                slideInAnimation.setDuration(200);
                slideInAnimation.setAnimationListener(new RectifyAnimationEndListener(this));
                // Dismissal always returns the window alpha to 1.0, undoing any dimming.
                popupWindow.setOnDismissListener(this::restoreWindowAlpha);
                wrongSpotRecycler = contentView.findViewById(R.id.wrongList);
                // The adapter captures spotList only once, so a list that arrives later is not
                // shown in the reused popup.
                wrongSpotAdapter = new WrongSpotAdapter(spotList);
                wrongSpotRecycler.setLayoutManager(new LinearLayoutManager(this));
                wrongSpotRecycler.setAdapter(wrongSpotAdapter);
                wrongSpotAdapter.setOnItemClickListener(new RectifyWrongSpotClickListener(this));
            }
            // Each tap shows the popup at the bottom of the root view again and restarts the
            // slide-in.
            popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
            popupView.startAnimation(slideInAnimation);
        } else if (v.getId() == R.id.submitButton) {
            // 提交问题
            issueText = binding.issueInput.getText().toString();
            extraText = binding.extraInput.getText().toString();
            // Only the issue text is required; the extra text may be empty.
            if (TextUtils.isEmpty(issueText)) {
                ToastUtil.show("请输入您发现的问题", Toast.LENGTH_SHORT);
                return;
            }
            RectifyRequestCallback callback = new RectifyRequestCallback(this);
            // Sends the latest spotId and feedbackType; the reply goes to RectifyRequestCallback.
            Call call = RetrofitClient.getInstance().getApiService().createFeedback(spotId, feedbackType, issueText, extraText);
            RetrofitClient.getInstance().enqueue(callback, call);
        }
    }

    // 接收粘性事件中的景点列表
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(EventBusMessageEvent event) {
        // Ignores null events and events with no message key.
        if (event == null || TextUtils.isEmpty(event.getmMessage())) return;
        if (TextUtils.equals("EVENT_SPOT_LIST", event.getmMessage())) {
            // The unchecked cast relies on the sender putting a List of SpotBean under this key.
            // Removing the sticky event stops it from being delivered again to later
            // registrations.
            spotList = (List<SpotBean>) event.getmValue();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * 设置窗口变暗
     *
     * @param activity activity
     */
    public static void dimWindow(RectifyActivity activity) {
        // An alpha of 0.3 dims the whole activity window behind the popup. It is static and takes
        // the activity so that outside listener classes can call it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 恢复窗口亮度
     */
    public void restoreWindowAlpha() {
        // Reverses dimWindow by setting the alpha back to fully opaque.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no further events reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
