/*
 * Runs the membership purchase screen. initPresenter sets the status bar, registers with EventBus
 * and requests the pay configuration; initView then fills the plan cards from PriceManager's
 * cached prices, wires the clicks, requests notices and resumes any countdown stored in MMKV.
 * Tapping a card sets selectedProductId, which the purchase click sends when it creates an order.
 * Back presses go through handleExit, which can open the countdown dialog once per activity and
 * switch the lifetime card to the fourth product. The static pay helpers start an AlipayPayTask
 * thread or send a WeChat PayReq, and payHandler receives a payment result as message 1.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import util.device.DeviceBrandUtils;
import com.zenlano.tour.zyyy.util.AppUtils;

import app.ui.callback.AlipayPayTask;
import app.ui.callback.VipCallback;
import app.ui.callback.VipConfigCallback;
import app.ui.callback.VipCountdownDialogTimer;
import app.ui.callback.VipCountdownTimer;
import app.ui.callback.VipNoticesCallback;
import app.ui.callback.VipOrderCallback;
import app.ui.callback.WeChatPayCallback;
import com.zenlano.tour.zyyy.network.ApiManager;
import com.zenlano.tour.zyyy.network.RetrofitClient;
import app.network.PriceManager;
import app.network.StatusBarHelper;
import app.network.SuccessListener;
import app.network.ToastUtil;
import app.tour.main.core.view.dialog.VipDialog;

import com.bumptech.glide.Glide;
import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.MyApplication;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.ABTestPriceBean;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.HeadsetInfoBean;
import com.zenlano.tour.zyyy.bean.PayResult;
import com.zenlano.tour.zyyy.bean.PriceBean;
import com.zenlano.tour.zyyy.bean.VersionControlBean;
import com.zenlano.tour.zyyy.bean.WeChatPayBean;
import com.zenlano.tour.zyyy.databinding.ActivityVipBinding;
import com.zenlano.tour.zyyy.ui.adapter.NoticesAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

// 会员页
public class VipActivity extends BaseActivity<ActivityVipBinding> implements View.OnClickListener {
    //各会员的产品ID
    public String quarterProductId = "",//季度会员
            yearProductId = "",//年度会员
            lifetimeProductId = "",//终身会员
            trialProductId = "",//第4个产品
            selectedProductId = "";//当前选中的产品ID
    //记录每次价格数组（用于会员倒计时时使用）
    public List<ABTestPriceBean> priceList;
    //会员倒计时对话框
    public VipDialog dialog;
    /**
     * Taken from AppUtils.headsetInfo in initPresenter. If it is still null, initView loads it
     * asynchronously and calls loadPriceImage only after it is set, because loadPriceImage reads
     * getPrice_pic without a null check.
     */
    public HeadsetInfoBean headsetInfo;//会员页配置信息
    public NoticesAdapter noticesAdapter;//会员Adapater
    public List<String> noticeTexts;//会员内容文本
    //MMKV存储
    public MMKV cache;
    //会员倒计时Timer
    public CountDownTimer countDownTimer;
    //剩余时间
    public long remainingMillis;
    //倒计时弹窗是否已显示过（只显示一次）
    public boolean countdownShown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }


    /**
     * cache is assigned here and later read by initView and handleExit through CACHE_END_TIME, so
     * this method must run before either of them.
     */
    @Override
    public void initPresenter() {
        //初始化状态栏
        StatusBarHelper.setTransparentStatusBar(this, R.color.color_FFFF, true);
        // Every branch passes false to its vendor-specific dark-icon setter, so mode 0 leaves the
        // icons as setTransparentStatusBar left them.
        switch (StatusBarHelper.styleMode) {
            case 0:
                break;
            case 1:
                StatusBarHelper.setMiuiDarkIcons(this.getWindow(), false);
                break;
            case 2:
                StatusBarHelper.setMeizuDarkIcons(this.getWindow(), false);
                break;
            case 3:
                StatusBarHelper.setDarkIconsDefault(this.getWindow(), false);

            default:
                break;
        }
        //检查self是否注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice, which is why the
            // isRegistered check comes first; onDestroy unregisters.
            EventBus.getDefault().register(this);
        }

        //初始化MMKV存储结构
        cache = MMKV.defaultMMKV();
        //获取会员配置
        headsetInfo = AppUtils.headsetInfo;
        ApiManager.getInstance();
        VipConfigCallback vipConfigCallback = new VipConfigCallback(VipActivity.this);
        // The reply is handled asynchronously by VipConfigCallback, which holds this activity. It
        // may arrive after initView has already run.
        Call call = RetrofitClient.getInstance().getApiService().getPayConfigHash();
        RetrofitClient.getInstance().enqueue(vipConfigCallback, call);
    }

    @Override
    public void initView() {
        //判断设备是否为华为,OPPO,VIVO
        if (DeviceBrandUtils.isBrand("huawei") || DeviceBrandUtils.isBrand("oppo") || DeviceBrandUtils.isBrand("vivo")) {
            VersionControlBean versionControlBean = AppUtils.versionControl;
            if (versionControlBean != null) {
                //根据会员状态隐藏控件
                int vip_state = versionControlBean.getVip_state();
                // On the three listed brands, a non-zero vip_state hides the promo header, the
                // promo content and the price picture and sets a flat background. A null
                // versionControl leaves the full layout.
                if (vip_state != 0) {

                    binding.layoutPromoHeader.setVisibility(View.GONE);
                    binding.layoutPromoContent.setVisibility(View.GONE);
                    binding.ivPricePic.setVisibility(View.GONE);
                    binding.layoutRoot.setBackgroundColor(getResources().getColor(R.color.color_F4F7));

                }
            }
        }


        //获取其余类别会员
        {
            //刷新价格
            updatePrices();
            // updatePrices has already run with whatever was cached. A fetch starts only when
            // nothing is cached, and VipCallback receives this activity for the reply.
            if (PriceManager.priceInfo == null) {
                PriceManager.getPriceInfo(new VipCallback(this));
            }

            if (headsetInfo == null) {
                AppUtils.loadHeadsetInfo(new SuccessListener() {
                    @Override
                    public void success() {
                        headsetInfo = AppUtils.headsetInfo;
                        loadPriceImage();
                    }
                });
            } else {
                loadPriceImage();
            }
        }

        // The lifetime card (rlVipGroup4) starts in its selected style, and rlVipGroup1 is also
        // marked selected.
        applyMonthlyPlanSelectedStyle();
        binding.rlVipGroup1.setSelected(true);
        // setFlags replaces the paint's whole flag set instead of adding strike-through to the
        // existing flags.
        binding.tvQuarterOrigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvYearOrigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvLifetimeOrigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //点击的事件集合
        binding.flBack.setOnClickListener(this);
        binding.rlVipGroup3.setOnClickListener(this);
        binding.rlVipGroup2.setOnClickListener(this);
        binding.rlVipGroup4.setOnClickListener(this);
        // callOnClick only fires a listener that is already attached, so this call must come after
        // setOnClickListener on rlVipGroup4. It runs the same selection branch as a user tap.
        binding.rlVipGroup4.callOnClick();
        binding.tvVipAgreement.setOnClickListener(this);
        binding.wechatCheck.setOnClickListener(this);
        binding.rlVipGroup1.setOnClickListener(this);
        binding.alipayCheck.setOnClickListener(this);
        binding.tvOpenVip.setOnClickListener(this);
        binding.wechatLayout.setOnClickListener(this);
        binding.ivAgree.setOnClickListener(this);
        binding.tvAutoPayAgreement.setOnClickListener(this);

        //获取会员公告
        ApiManager.getInstance();
        VipNoticesCallback vipNoticesCallback = new VipNoticesCallback(VipActivity.this);
        Call call = RetrofitClient.getInstance().getApiService().getNicknames();
        RetrofitClient.getInstance().enqueue(vipNoticesCallback, call);


        //使用 CountDownTimer 实现会员的倒计时器
        //1.判断当前是否处于倒计时有效期内
        long currentTimeMillis = System.currentTimeMillis();
        // CACHE_END_TIME is written by handleExit. The default 0 means no countdown was ever
        // started, so the block is skipped. Example: an end time 10 minutes ahead gives a 600,000
        // ms timer ticking every 10 ms.
        long CACHE_END_TIME = cache.decodeLong("CACHE_END_TIME", 0L);
        if (currentTimeMillis < CACHE_END_TIME) {
            //更新价格显示
            if (priceList != null && priceList.size() > 3) {
                ABTestPriceBean abTestPriceBean = priceList.get(3);
                binding.tvLifetimePrice.setText(DeviceBrandUtils.newStringBuilder("¥").append(abTestPriceBean.getPrice()).append("/终身").toString());
                //重新赋值产品ID，用于支付拉取
                lifetimeProductId = abTestPriceBean.getProduct_unique_id();
                selectedProductId = abTestPriceBean.getProduct_unique_id();
            }

            //更新状态显示
            binding.rlVipGroup4.callOnClick();
            binding.layoutCountdown.setVisibility(View.VISIBLE);
            // Adds 208 dp of bottom padding while the countdown layout is visible;
            // showCountdownDialog applies the same value.
            binding.layoutContent.setPadding(0, 0, 0, AppUtils.dp2px(this, 208f));

            //初始化倒计时

            if (countDownTimer != null) {
                // Cancels any running timer so that two timers never update the same views.
                countDownTimer.cancel();
            }

            countDownTimer = new VipCountdownTimer(this, CACHE_END_TIME - currentTimeMillis, 10);
            //开始倒计时
            countDownTimer.start();
        }
    }

    // 更新价格 字段
    public final void updatePrices() {
        //取缓存的价格信息
        PriceBean priceBean = PriceManager.priceInfo;
        // Fills the cards only when cycle1 has at least 4 entries and cycle2 at least 3. Otherwise
        // nothing changes, including the product ids, which keep their previous values (empty
        // strings at first).
        boolean price_flag = true;
        if (priceBean != null) {
            if (PriceManager.priceInfo.getCycle1_products() == null || PriceManager.priceInfo.getCycle1_products().size() < 4)
                price_flag = false;
            if (PriceManager.priceInfo.getCycle2_products() == null || PriceManager.priceInfo.getCycle2_products().size() < 3)
                price_flag = false;

            if (price_flag) {
                // A priceHigher of 0 selects cycle1 and any other value selects cycle2. Since
                // cycle2 may have only 3 entries, trialProductId then keeps its previous value.
                if (MainActivity.priceHigher == 0) {
                    //走低价数组
                    priceList = PriceManager.priceInfo.getCycle1_products();
                } else {
                    //走高价数组
                    priceList = PriceManager.priceInfo.getCycle2_products();
                }

                //遍历赋值用于显示
                for (int i = 0; i < priceList.size(); i++) {
                    // The index decides the card: 0 is quarter, 1 is year, 2 is lifetime and 3
                    // sets only the fourth product id. Entries past index 3 are ignored.
                    switch (i) {
                        case 0://季度会员
                            //重新赋值产品ID，用于支付拉取
                            quarterProductId = priceList.get(i).getProduct_unique_id();
                            //重新赋值显示名字
                            binding.tvQuarterName.setText(priceList.get(i).getName());
                            //-----------------------------//
                            BigDecimal p = new BigDecimal(priceList.get(i).getPrice());
                            // new BigDecimal(String) throws NumberFormatException for a
                            // non-numeric price. The monthly figure is price / 3 at one decimal,
                            // rounded half-up. Example: "59.9" gives 19.966…, which becomes 20.0
                            // and shows as "¥20.0/月".
                            BigDecimal d = new BigDecimal("3");
                            BigDecimal price = p.divide(d, 1, BigDecimal.ROUND_HALF_UP);
                            //季度会员月均价
                            binding.tvQuarterMonthPrice.setText(DeviceBrandUtils.newStringBuilder("¥").append(price).append("/月").toString());
                            //设置原始价格相关
                            binding.tvQuarterOrigPrice.setText(DeviceBrandUtils.newStringBuilder("¥").append(priceList.get(i).getOrig_price()).toString());
                            //设置现价格相关
                            binding.tvQuarterPrice.setText(DeviceBrandUtils.newStringBuilder("¥").append(priceList.get(i).getPrice()).append("/季").toString());
                            //-----------------------------//
                            break;
                        case 1://年度会员
                            //重新赋值产品ID，用于支付拉取
                            yearProductId = priceList.get(i).getProduct_unique_id();
                            //重新赋值显示名字
                            binding.tvYearName.setText(priceList.get(i).getName());

                            //-----------------------------//
                            BigDecimal price12 = new BigDecimal(priceList.get(i).getPrice());
                            BigDecimal price13 = new BigDecimal("12");
                            // Same rounding over 12 months. Example: "198" gives 16.5, and "199"
                            // gives 16.58…, which becomes 16.6.
                            BigDecimal monthCost = price12.divide(price13, 1, BigDecimal.ROUND_HALF_UP);
                            //年会员月均价
                            binding.tvYearMonthPrice.setText(DeviceBrandUtils.newStringBuilder("¥").append(monthCost).append("/月").toString());
                            //设置原始价格相关
                            binding.tvYearOrigPrice.setText(DeviceBrandUtils.newStringBuilder("¥").append(priceList.get(i).getOrig_price()).toString());
                            //设置现价格相关
                            binding.tvYearPrice.setText(DeviceBrandUtils.newStringBuilder("¥").append(priceList.get(i).getPrice()).append("/年").toString());
                            //-----------------------------//
                            break;
                        case 2://终身会员
                            //重新赋值产品ID，用于支付拉取
                            lifetimeProductId = priceList.get(i).getProduct_unique_id();
                            //重新赋值显示名字
                            binding.tvLifetimeName.setText(priceList.get(i).getName());
                            //重新赋值月均价
                            binding.tvLifetimeMonthPrice.setText("¥0.1/月");

                            //-----------------------------//
                            //设置原始价格相关
                            binding.tvLifetimeOrigPrice.setText(DeviceBrandUtils.newStringBuilder("¥").append(priceList.get(i).getOrig_price()).toString());
                            //设置现价格相关
                            binding.tvLifetimePrice.setText(DeviceBrandUtils.newStringBuilder("¥").append(priceList.get(i).getPrice()).append("/终身").toString());
                            // After every refresh the default purchase target is index 2,
                            // overwriting any earlier card selection.
                            selectedProductId = priceList.get(i).getProduct_unique_id();//当前默认选中类型为终身会员
                            //-----------------------------//
                            break;
                        case 3:
                            trialProductId = priceList.get(i).getProduct_unique_id();
                            break;
                    }
                }
                //月均价首字符（¥）缩小
                binding.tvQuarterMonthPrice.setText(applySmallYenSpan(binding.tvQuarterMonthPrice.getText().toString()));
                binding.tvYearMonthPrice.setText(applySmallYenSpan(binding.tvYearMonthPrice.getText().toString()));
                binding.tvLifetimeMonthPrice.setText(applySmallYenSpan(binding.tvLifetimeMonthPrice.getText().toString()));

            }
        }
    }

    //处理返回退出逻辑
    public final void handleExit() {
        // Decides whether back closes the screen or shows the countdown offer. Only a vip_state of
        // 0 can reach the offer; a null versionControl or any other state finishes at once.
        VersionControlBean versionControlBean = AppUtils.versionControl;
        if (versionControlBean != null) {
            int vip_state = versionControlBean.getVip_state();
            if (vip_state == 0) {
                //华为且非广告进入时直接退出
                if (DeviceBrandUtils.isBrand("huawei") && !cache.decodeBool("CACHE_FROM_AD", false)) {
                    finish();
                    return;
                }
                //倒计时弹窗已显示过则直接退出
                if (countdownShown) {
                    finish();
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    long CACHE_END_TIME = cache.decodeLong("CACHE_END_TIME", 0L);
                    long CACHE_EXPIRE_TIME = cache.decodeLong("CACHE_EXPIRE_TIME", 0L);
                    //如果超过有效期的时候
                    if (currentTimeMillis >= CACHE_EXPIRE_TIME) {
                        //15分钟倒计时
                        long END_TIME = currentTimeMillis + (15 * 60 * 1000);
                        //赋值结束时间(15分钟后)
                        cache.encode("CACHE_END_TIME", END_TIME);
                        //赋值过期时间（结束后3天）
                        cache.encode("CACHE_EXPIRE_TIME", END_TIME + (3 * 24 * 60 * 60 * 1000));
                        remainingMillis = END_TIME - currentTimeMillis;
                        showCountdownDialog();
                        return;
                    } else {
                        // Inside an earlier window, the dialog reopens with the time still left on
                        // it.
                        if (currentTimeMillis < CACHE_END_TIME) {
                            remainingMillis = CACHE_END_TIME - currentTimeMillis;
                            //重新弹出倒计时对话框
                            showCountdownDialog();
                            return;
                        }
                    }

                    // Reached when a window has ended but not yet expired, so no offer is shown
                    // until the expiry passes.
                    finish();
                }

            } else {
                finish();
            }
        } else finish();
    }

    // 显示倒计时对话框
    public final void showCountdownDialog() {
        // Set first so that later back presses finish. This method expects remainingMillis to be
        // set by the caller; handleExit sets it just before the call.
        countdownShown = true;

        // 更新价格显示
        if (priceList != null && priceList.size() > 3) {
            ABTestPriceBean abTestPriceBean = priceList.get(3);
            binding.tvLifetimePrice.setText(DeviceBrandUtils.newStringBuilder("¥").append(abTestPriceBean.getPrice()).append("/终身").toString());
            lifetimeProductId = abTestPriceBean.getProduct_unique_id();
            selectedProductId = abTestPriceBean.getProduct_unique_id();
        }

        // 更新状态显示
        binding.rlVipGroup4.callOnClick();
        binding.layoutCountdown.setVisibility(View.VISIBLE);
        binding.layoutContent.setPadding(0, 0, 0, AppUtils.dp2px(this, 208f));

        //对话框初始化封装
        if (dialog == null) {
            // Created once and reused when the method runs again.
            dialog = new VipDialog(this);
        }
        dialog.show();


        // 终止之前的倒计时计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 开始倒计时计时器
        countDownTimer = new VipCountdownDialogTimer(this, remainingMillis, 10);
        countDownTimer.start();

        dialog.listener = new VipDialog.OnActionListener() {
            @Override
            public void onCancel() {
                //关闭对话框
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                //选中终身会员并开通，然后关闭对话框
                binding.rlVipGroup4.callOnClick();
                binding.tvOpenVip.callOnClick();
                dialog.dismiss();
            }
        };
    }

    //将首字符（¥）设为12sp
    public final SpannableString applySmallYenSpan(String str) {
        // The pixel size is scaledDensity × 12, rounded by adding 0.5 and truncating; a
        // scaledDensity of 3.0 gives 36.5, which becomes 36 px. It uses the system display
        // metrics. The span covers index 0 to 1, so str must be non-empty or setSpan throws.
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (Resources.getSystem().getDisplayMetrics().scaledDensity * 12 + 0.5f)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Does not call super, so back closes the screen only when handleExit calls finish.
     */
    @Override
    public void onBackPressed() {
        //处理按返回退出逻辑
        handleExit();
    }


    /**
     * Delivered on the main thread. Null or empty messages are ignored. setResult(-1) equals
     * RESULT_OK for the caller. EVENT_REFRESH_USER closes the screen only if the user is now a
     * member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent eventBusMessageEvent) {
        if (eventBusMessageEvent == null || TextUtils.isEmpty(eventBusMessageEvent.getmMessage()))
            return;
        if (TextUtils.equals("EVENT_CLOSE_VIP_ACTIVITY", eventBusMessageEvent.getmMessage())) {
            setResult(-1);
            finish();
        } else if (TextUtils.equals("EVENT_REFRESH_USER", eventBusMessageEvent.getmMessage())) {
            if (AppUtils.isVip())
                finish();
        }
    }

    @Override
    public void onDestroy() {
        //取消self注册
        EventBus.getDefault().unregister(this);
        // Cancelled and cleared so that ticks stop updating views after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        payHandler = null;
        super.onDestroy();
    }

    /**
     * One handler serves every registered view. The two payment rows keep exactly one of
     * wechatCheck and alipayCheck selected. Each plan card sets MainActivity.price to 0–3 and sets
     * selectedProductId.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.translationImageView://勾选同意
                // Toggles the agreement mark; the purchase click refuses to continue while it is
                // unselected.
                if (binding.ivAgree.isSelected()) {
                    binding.ivAgree.setSelected(false);
                } else {
                    binding.ivAgree.setSelected(true);
                }
                break;
            case R.id.languageBlImageView:
            case R.id.translationLayout:
                binding.wechatCheck.setSelected(true);
                binding.alipayCheck.setSelected(false);
                break;

            case R.id.tireImageView:
            case R.id.invoiceLayout:
                binding.wechatCheck.setSelected(false);
                binding.alipayCheck.setSelected(true);

                break;
            case R.id.travelerFrameLayout://退出
                handleExit();
                break;
            case R.id.buyLayout://第4个产品
            case R.id.firstPlanLayout://年会员
            case R.id.thirdPlanLayout://季度会员
            case R.id.secondPlanLayout://终身会员
                //重置选中样式
                switch (view.getId()) {

                    case R.id.firstPlanLayout://年会员
                        MainActivity.price = 1;
                        selectedProductId = yearProductId;
                        applyQuarterlyPlanStyle();
                        binding.tvYearName.setTextSize(14.0F);
                        binding.tvYearPrice.setTextSize(12.0F);
                        LinearLayout.LayoutParams layoutParamsP = (LinearLayout.LayoutParams) binding.tvYearName.getLayoutParams();
                        layoutParamsP.topMargin = AppUtils.dp2px(this, 14.8F);
                        binding.tvYearName.setLayoutParams(layoutParamsP);
                        LinearLayout.LayoutParams layoutParamsK = (LinearLayout.LayoutParams) binding.tvYearPrice.getLayoutParams();
                        layoutParamsK.topMargin = AppUtils.dp2px(this, 13.8F);
                        binding.tvYearPrice.setLayoutParams(layoutParamsK);
                        binding.rlVipGroup2.setBackgroundResource(R.drawable.bg_cost_r4_f800a1);
                        applyMonthlyPlanStyle();
                        break;
                    case R.id.thirdPlanLayout://季度会员
                        MainActivity.price = 0;
                        selectedProductId = quarterProductId;
                        binding.tvQuarterName.setTextSize(14.0F);
                        binding.tvQuarterPrice.setTextSize(12.0F);
                        LinearLayout.LayoutParams layoutParamsO = (LinearLayout.LayoutParams) binding.tvQuarterName.getLayoutParams();
                        layoutParamsO.topMargin = AppUtils.dp2px(this, 14.8F);
                        binding.tvQuarterName.setLayoutParams(layoutParamsO);
                        LinearLayout.LayoutParams layoutParamsJ = (LinearLayout.LayoutParams) binding.tvQuarterPrice.getLayoutParams();
                        layoutParamsJ.topMargin = AppUtils.dp2px(this, 13.8F);
                        binding.tvQuarterPrice.setLayoutParams(layoutParamsJ);
                        binding.rlVipGroup3.setBackgroundResource(R.drawable.bg_cost_r4_f800a1);
                        applyYearlyPlanStyle();
                        applyMonthlyPlanStyle();
                        break;
                    case R.id.secondPlanLayout://终身会员
                        MainActivity.price = 2;
                        selectedProductId = lifetimeProductId;
                        applyQuarterlyPlanStyle();
                        applyYearlyPlanStyle();
                        applyMonthlyPlanSelectedStyle();
                        break;
                    case R.id.buyLayout://第4个产品
                        MainActivity.price = 3;
                        selectedProductId = trialProductId;
                        applyQuarterlyPlanStyle();
                        applyYearlyPlanStyle();
                        applyMonthlyPlanStyle();
                        break;
                }
                break;

            case R.id.blTextView1://开通会员需要判断是否已经登陆
                //如果未登陆转入登陆页
                if (!AppUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    //去拉订单
                    if (!binding.ivAgree.isSelected()) {
                        ToastUtil.show("请先阅读并同意会员服务协议", Toast.LENGTH_LONG);
                    } else {
                        //继续判断支付方式
                        if (binding.wechatCheck.isSelected()) {
                            // The loading view is shown before the async order request. The
                            // callback holds this activity.
                            showLoading("");
                            ApiManager.getInstance();
                            WeChatPayCallback weChatPayCallback = new WeChatPayCallback(this);
                            Call call = RetrofitClient.getInstance().getApiService().createWechatOrder(selectedProductId);
                            RetrofitClient.getInstance().enqueue(weChatPayCallback, call);
                        } else {
                            if (!MyApplication.mWXapi.isWXAppInstalled()) {
                                ToastUtil.showResource(R.string.wait_app_installed);
                                return;
                            }
                            showLoading("");
                            ApiManager.getInstance();
                            VipOrderCallback vipOrderCallback = new VipOrderCallback(VipActivity.this);
                            Call call = RetrofitClient.getInstance().getApiService().createAlipayOrder(selectedProductId);
                            RetrofitClient.getInstance().enqueue(vipOrderCallback, call);
                        }
                    }
                }
                break;

            case R.id.termsTextView://会员服务协议
                String vip = String.format("https://docs.app.example/%s.html", "OPrKd7VvdIq9NrT2UwsyoBQ3Kuv37DmU/vipAg");
                // Both agreement rows open PrivacyActivity with the page address in the "url"
                // extra and the screen title in "title".
                Intent vipIntent = new Intent(this, PrivacyActivity.class);
                vipIntent.putExtra("url", vip);
                vipIntent.putExtra("title", "会员服务协议");
                startActivity(vipIntent);
                break;
            case R.id.privacyTextView://自动续费协议
                String pay = "http://files.app.example/privacyPolicy/tour_auto_pay.html";
                Intent payIntent = new Intent(this, PrivacyActivity.class);
                payIntent.putExtra("url", pay);
                payIntent.putExtra("title", "自动续费协议");
                startActivity(payIntent);
                break;
        }
    }

    //拉取支付宝支付（在子线程中执行）
    public static void startPayRequest(VipActivity vipActivity, String orderStr) {
        // Each call starts a new thread running AlipayPayTask with the activity and the order
        // string. Nothing here waits for that thread.
        final Runnable payRunnable = new AlipayPayTask(vipActivity, orderStr);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 拉取微信支付
    public static void sendWeChatPay(VipActivity vipActivity, WeChatPayBean payBean) {
        // Copies the server-supplied order fields into a PayReq. "Sign=WXPay" is the fixed package
        // value the WeChat SDK app-pay request uses. The prepay id is also kept in
        // MainActivity.prepay_id before sendReq hands the request to MyApplication.mWXapi.
        PayReq request = new PayReq();
        request.appId = payBean.getAppid();
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        request.nonceStr = payBean.getNoncestr();
        request.timeStamp = payBean.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = payBean.getSign();
        MainActivity.prepay_id = payBean.getPrepayid();
        MyApplication.mWXapi.sendReq(request);
    }


    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled, with msg.obj cast unchecked to Map<String, String>.
            // Either outcome finishes the activity: success first opens PayResultActivity, while
            // failure shows a toast and calls AppUtils.markPayFailed(true).
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //转跳支付完成页
                        startActivity(PayResultActivity.class);
                    } else {
                        ToastUtil.show("支付失败", Toast.LENGTH_SHORT);
                        //记录支付失败
                        AppUtils.markPayFailed(true);
                    }
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };

    //加载价格图片
    public final void loadPriceImage() {
        // Glide throws when a load starts for a destroyed activity. This guard matters because the
        // method can run from the async loadHeadsetInfo callback.
        if (!this.isFinishing() && !this.isDestroyed())
            //加载背景
            Glide.with(this).load(headsetInfo.getPrice_pic()).into(this.binding.ivPricePic);
    }

    /**
     * 滑动联动事件监听
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        //RecyclerView滑动状态改变时回调，newState=0：停止滚动，=1：手指慢慢拖动，=2：惯性滑动
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Only state 0 (idle) acts. The list that stopped scrolls to position 0, and rvNotices
            // scrolls to the last index counted by the stopped list's layout manager. The cast
            // assumes a StaggeredGridLayoutManager.
            super.onScrollStateChanged(recyclerView, newState);
            //每次滚动停止后同步滚动
            if (newState == 0) {
                //同步滚动
                RecyclerView sv = binding.rvNotices;

                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                //滚动当前列表到顶部
                recyclerView.smoothScrollToPosition(0);

                //滚动另一列表到底部
                sv.smoothScrollToPosition(layoutManager.getItemCount() - 1);

            }
        }

        //@param dx X轴的移动距离
        //@param dy Y轴的移动距离
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Only passes through to the superclass.
            super.onScrolled(recyclerView, dx, dy);
        }


    };

    //终身会员选中时的样式修改
    public final void applyMonthlyPlanSelectedStyle() {
        // The selected look for the lifetime card: 14/12 sp text, 14.8/13.8 dp top margins and the
        // accent background. applyMonthlyPlanStyle reverses every value (12/10 sp, 17/16 dp and
        // the "_a" background).
        binding.tvLifetimeName.setTextSize(14.0F);
        binding.tvLifetimePrice.setTextSize(12.0F);
        LinearLayout.LayoutParams layoutParamsQ = (LinearLayout.LayoutParams) binding.tvLifetimeName.getLayoutParams();
        layoutParamsQ.topMargin = AppUtils.dp2px(this, 14.8F);
        binding.tvLifetimeName.setLayoutParams(layoutParamsQ);
        LinearLayout.LayoutParams layoutParamsL = (LinearLayout.LayoutParams) binding.tvLifetimePrice.getLayoutParams();
        layoutParamsL.topMargin = AppUtils.dp2px(this, 13.8F);
        binding.tvLifetimePrice.setLayoutParams(layoutParamsL);
        binding.rlVipGroup4.setBackgroundResource(R.drawable.bg_cost_r4_f800a1);
    }

    //终身会员恢复未选中时的样式
    public final void applyMonthlyPlanStyle() {
        binding.tvLifetimeName.setTextSize(12.0F);
        binding.tvLifetimePrice.setTextSize(10.0F);
        LinearLayout.LayoutParams layoutParamsQ = (LinearLayout.LayoutParams) binding.tvLifetimeName.getLayoutParams();
        layoutParamsQ.topMargin = AppUtils.dp2px(this, 17F);
        binding.tvLifetimeName.setLayoutParams(layoutParamsQ);
        LinearLayout.LayoutParams layoutParamsL = (LinearLayout.LayoutParams) binding.tvLifetimePrice.getLayoutParams();
        layoutParamsL.topMargin = AppUtils.dp2px(this, 16F);
        binding.tvLifetimePrice.setLayoutParams(layoutParamsL);
        binding.rlVipGroup4.setBackgroundResource(R.drawable.bg_cost_r4_a_f800a1);
    }

    //季度会员恢复未选中时的样式
    public final void applyQuarterlyPlanStyle() {
        // The unselected look for the quarter card. Its selected counterpart is written inline in
        // onClick's quarter branch with 14/12 sp text and 14.8/13.8 dp margins.
        binding.tvQuarterName.setTextSize(12.0F);
        binding.tvQuarterPrice.setTextSize(10.0F);
        LinearLayout.LayoutParams layoutParamsO = (LinearLayout.LayoutParams) binding.tvQuarterName.getLayoutParams();
        layoutParamsO.topMargin = AppUtils.dp2px(this, 17F);
        binding.tvQuarterName.setLayoutParams(layoutParamsO);
        LinearLayout.LayoutParams layoutParamsJ = (LinearLayout.LayoutParams) binding.tvQuarterPrice.getLayoutParams();
        layoutParamsJ.topMargin = AppUtils.dp2px(this, 16F);
        binding.tvQuarterPrice.setLayoutParams(layoutParamsJ);
        binding.rlVipGroup3.setBackgroundResource(R.drawable.bg_cost_r4_a_f800a1);
    }


    //年度会员恢复未选中时的样式
    public final void applyYearlyPlanStyle() {
        // The unselected look for the year card, mirroring the inline selected values in onClick's
        // year branch.
        binding.tvYearName.setTextSize(12.0F);
        binding.tvYearPrice.setTextSize(10.0F);
        LinearLayout.LayoutParams layoutParamsP = (LinearLayout.LayoutParams) binding.tvYearName.getLayoutParams();
        layoutParamsP.topMargin = AppUtils.dp2px(this, 17F);
        binding.tvYearName.setLayoutParams(layoutParamsP);
        LinearLayout.LayoutParams layoutParamsK = (LinearLayout.LayoutParams) binding.tvYearPrice.getLayoutParams();
        layoutParamsK.topMargin = AppUtils.dp2px(this, 16F);
        binding.tvYearPrice.setLayoutParams(layoutParamsK);
        binding.rlVipGroup2.setBackgroundResource(R.drawable.bg_cost_r4_a_f800a1);
    }


}
