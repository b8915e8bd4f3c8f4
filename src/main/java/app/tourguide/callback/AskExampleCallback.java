/*
 * Fills the ask-example slot of the AI guide chat. On success it scans the fragment's chatList for
 * the first bean whose view type is 101, replaces that bean's examples with the returned list and
 * refreshes the whole chatAdapter. A null body, null data, or a list with no such bean changes
 * nothing. Failures are dropped, so the chat keeps its old examples.
 */
package app.tourguide.callback;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.ui.fragment.AiTourGuideFragment;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 获取问题示例的网络请求回调
 *
 * 功能：请求问题示例，并更新到聊天列表中
 * 特点：不显示 Toast 提示，静默更新聊天列表中的问题示例数据
 */
public class AskExampleCallback implements ResponseCallback<BaseResponseBean<List<String>>> {

    /** AI 讲解聊天Fragment */
    public final AiTourGuideFragment aiTourFragment;

    /**
     * 构造方法
     *
     * @param aiTourGuideFragment AI 讲解聊天Fragment实例
     */
    public AskExampleCallback(AiTourGuideFragment aiTourGuideFragment) {
        // Holds the fragment so the callback can reach its chatList and chatAdapter directly; both
        // must exist when the response arrives.
        this.aiTourFragment = aiTourGuideFragment;
    }

    /**
     * 请求成功回调
     * 功能：查找第一条类型为 101 的消息，并将获取到的问题示例更新到该消息中
     *
     * @param call     网络请求调用对象
     * @param response 服务器返回的响应数据（问题示例列表）
     */
    @Override
    public void onSuccess(Call<BaseResponseBean<List<String>>> call, Response<BaseResponseBean<List<String>>> response) {
        // Only null is filtered out, so an empty list still passes and clears the examples of the
        // matching bean.
        if (response.body() != null && response.body().getData() != null) {
            List<String> examples = response.body().getData();
            Iterator<PlayChatBean> iterator = aiTourFragment.chatList.iterator();
            while (iterator.hasNext()) {
                PlayChatBean bean = iterator.next();
                // Only the first bean of type 101 is updated, because the return stops the scan
                // and later ones keep their old data.
                if (bean.getViewType() == 101) {
                    // 用新获取的问题示例替换旧数据
                    bean.setAsk_example(examples);
                    // notifyDataSetChanged redraws every row, not only the updated one.
                    aiTourFragment.chatAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 请求创建回调
     *
     * @param call     网络请求调用对象
     * @param response 服务器返回的响应数据
     */
    @Override
    public void onCreated(Call<BaseResponseBean<List<String>>> call, Response<BaseResponseBean<List<String>>> response) {
        // 空实现，不需要处理
    }

    /**
     * 请求失败回调
     *
     * @param call  网络请求调用对象
     * @param t     失败原因（网络异常、解析错误等）
     */
    @Override
    public void onFailure(Call<?> call, Throwable t) {
        // 问题示例为辅助功能，失败时静默处理
    }
}
