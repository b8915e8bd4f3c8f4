package app.ui.callback;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.NoticesBean;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;
import com.zenlano.tour.zyyy.ui.adapter.NoticesAdapter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fills the VIP page's member ticker with the notices; failures leave it empty.
 */
public class VipNoticesCallback implements ResponseCallback<BaseResponseBean<NoticesBean>> {
    public final VipActivity activity;

    public VipNoticesCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreated(Call<BaseResponseBean<NoticesBean>> call, Response<BaseResponseBean<NoticesBean>> response) {
    }

    @Override
    public void onSuccess(Call<BaseResponseBean<NoticesBean>> call, Response<BaseResponseBean<NoticesBean>> response) {
        if (response.body() != null && response.body().getData() != null && response.body().getData().getNicknames() != null) {
            activity.noticeTexts = response.body().getData().getNicknames();
            activity.noticesAdapter = new NoticesAdapter(activity, activity.noticeTexts);
            if (activity.binding.rvNotices.getLayoutManager() == null) {
                activity.binding.rvNotices.setLayoutManager(new LinearLayoutManager(activity));
            }
            activity.binding.rvNotices.setAdapter(activity.noticesAdapter);
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {
    }
}
