/*
 * Handles the response to RectifyActivity's submission. Success shows a SubmitSuccessDialog whose
 * dismissal finishes the activity, and failure shows a short toast saying the submission failed
 * and to try again later.
 */
package app.ui.callback;

import android.app.Dialog;
import android.content.DialogInterface;

import com.zenlano.tour.zyyy.network.ResponseCallback;
import app.network.ToastUtil;
import app.view.dialog.SubmitSuccessDialog;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.ui.activity.RectifyActivity;

import retrofit2.Call;
import retrofit2.Response;

public class RectifyRequestCallback implements ResponseCallback<BaseResponseBean> {

    public final RectifyActivity activity;

    public RectifyRequestCallback(RectifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
        // Close the screen once the success dialog is dismissed
        Dialog dialog = new SubmitSuccessDialog(activity);
        // The dismiss listener is attached after show, and finish waits until the user dismisses
        // the dialog, so the screen stays behind it until then.
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                activity.finish();
            }
        });
    }

    @Override
    public void onCreated(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
    }

    /**
     * onSuccess closes the screen. onCreated does nothing; onFailure leaves the screen open and shows a message.
     */
    @Override
    public void onFailure(Call<?> call, Throwable throwable) {
        // No retry is made; the user has to submit again by hand.
        ToastUtil.showShort("提交失败，请稍后重试");
    }
}
