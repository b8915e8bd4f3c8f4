/*
 * Loads the scenic chat history for the play dialog and decides what comes after it. A pending
 * query is asked at once. Otherwise, cached related questions are appended as a suggestion row, or
 * requested if none are cached. onCreated and onFailure also call loadScenicRelatedQuestions, so
 * suggestions are still requested when the history request fails.
 */
package app.ui.callback;

import android.text.TextUtils;

import util.device.DeviceBrandUtils;
import com.zenlano.tour.zyyy.util.AppUtils;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.AIChatBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.bean.VersionControlBean;
import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;

import retrofit2.Call;
import retrofit2.Response;

public class PlayChatAiCallback implements ResponseCallback<BaseResponseBean<AIChatBean>> {
    private final PlayDialogActivity activity;

    public PlayChatAiCallback(PlayDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreated(Call<BaseResponseBean<AIChatBean>> call, Response<BaseResponseBean<AIChatBean>> response) {
        activity.loadScenicRelatedQuestions();
    }

    @Override
    public void onSuccess(Call<BaseResponseBean<AIChatBean>> call, Response<BaseResponseBean<AIChatBean>> response) {
        BaseResponseBean<AIChatBean> body = response.body();
        if (body != null && body.getData() != null) {
            activity.chatRecords = body.getData().getAi_word_records();
            PlayDialogActivity.showChatRecords(activity);
            // A non-empty queryText means a question is waiting. hasPendingAsk is set before
            // askQuestion, and the early return means no suggestion row is added in that case.
            if (!TextUtils.isEmpty(activity.queryText)) {
                activity.hasPendingAsk = true;
                activity.askQuestion();
                return;
            }
            if (activity.relatedQuestions != null && activity.relatedQuestions.size() > 0) {
                // On the three listed device brands, the suggestion row is skipped when version
                // control data exists with a non-zero vip_state. With no version data, the row
                // still appears.
                if (DeviceBrandUtils.isBrand("huawei") || DeviceBrandUtils.isBrand("oppo") || DeviceBrandUtils.isBrand("vivo")) {
                    VersionControlBean versionControlBean = AppUtils.versionControl;
                    if (versionControlBean != null && versionControlBean.getVip_state() != 0) return;
                }
                PlayChatBean playChatBean = new PlayChatBean();
                playChatBean.setRelatedQuestion(activity.relatedQuestions);
                // The row is tagged with view type 109 and appended. Its index, size minus one, is
                // then passed to notifyItemInserted, for example 4 when the list now holds 5
                // items.
                playChatBean.setViewType(109);
                activity.chatItems.add(playChatBean);
                activity.chatAdapter.notifyItemInserted(activity.chatItems.size() - 1);
            } else {
                activity.loadScenicRelatedQuestions();
            }
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {
        activity.loadScenicRelatedQuestions();
    }
}
