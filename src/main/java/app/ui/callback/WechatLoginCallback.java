/*
 * Completes WeChat login for LoginActivity. When a response carries user data, the user info is
 * saved and the wechat flag is stored through PrefsHelper. The activity then sets RESULT_OK and
 * finishes, so its caller sees a successful login. Each path, including a failed call, shows its
 * own toast when things go wrong.
 */
package app.ui.callback;

import android.app.Activity;
import android.widget.Toast;

import com.zenlano.tour.zyyy.network.ResponseCallback;
import app.network.ToastUtil;
import core.prefs.PrefsHelper;
import com.zenlano.tour.zyyy.util.AppUtils;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.UserBean;
import com.zenlano.tour.zyyy.ui.activity.LoginActivity;

import retrofit2.Call;
import retrofit2.Response;

public class WechatLoginCallback implements ResponseCallback<BaseResponseBean<UserBean>> {
    public final LoginActivity loginActivity;

    public WechatLoginCallback(LoginActivity loginActivity) { this.loginActivity = loginActivity; }

    @Override
    public void onCreated(Call<BaseResponseBean<UserBean>> call, Response<BaseResponseBean<UserBean>> response) {
        // Only HTTP 201 counts as a created login; any other code shows the server error toast.
        if (response.code() == 201) {
            // A 201 without body or data does nothing, leaving the login screen open with no
            // message.
            if (response.body() != null && response.body().getData() != null) {
                UserBean userBean = response.body().getData();
                AppUtils.saveUserInfo(userBean, true);
                PrefsHelper.putBoolean("wechat", true);
                // The result is set before finish so the calling activity receives RESULT_OK.
                loginActivity.setResult(Activity.RESULT_OK);
                loginActivity.finish();
            }
        } else {
            ToastUtil.show("服务器异常，请稍后重试", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onSuccess(Call<BaseResponseBean<UserBean>> call, Response<BaseResponseBean<UserBean>> response) {
        // No status code is checked here; a missing body or data shows the data error toast
        // instead.
        if (response.body() != null && response.body().getData() != null) {
            UserBean userBean = response.body().getData();
            AppUtils.saveUserInfo(userBean, true);
            PrefsHelper.putBoolean("wechat", true);
            loginActivity.setResult(Activity.RESULT_OK);
            loginActivity.finish();
        } else {
            ToastUtil.show("数据异常，请稍后重试", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {
        ToastUtil.show("登录失败，请稍后重试", Toast.LENGTH_LONG);
    }
}
