package com.zenlano.tour.zyyy.wxapi;

import android.content.Intent;
import android.widget.Toast;

import app.network.ToastUtil;
import app.ui.callback.PayResultCallback;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zenlano.tour.zyyy.MyApplication;
import com.zenlano.tour.zyyy.network.RetrofitClient;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;
import com.zenlano.tour.zyyy.ui.activity.PayResultActivity;
import com.zenlano.tour.zyyy.util.AppUtils;

import retrofit2.Call;

/**
 * WeChat answers a pay request by starting this activity. An accepted payment is checked at the backend by
 * MainActivity.prepay_id and shown as PayResultActivity shows an Alipay result; a cancelled or failed one fails.
 */
public class WXPayEntryActivity extends PayResultActivity implements IWXAPIEventHandler {

    @Override
    protected void checkOrderState() {
        MyApplication.mWXapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApplication.mWXapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Call call = RetrofitClient.getInstance().getApiService().checkWechatOrderState(MainActivity.prepay_id);
            RetrofitClient.getInstance().enqueue(new PayResultCallback(this), call);
        } else {
            finish();
            ToastUtil.show("支付失败", Toast.LENGTH_SHORT);
            AppUtils.markPayFailed(true);
        }
    }
}
