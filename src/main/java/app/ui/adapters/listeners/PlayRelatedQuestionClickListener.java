/*
 * Asks a tapped related question in the play dialog activity unless an answer is still in
 * progress. The activity comes from the adapter's view click listener, which must be a
 * PlayDialogItemClickHandler or the cast fails.
 */
package app.ui.adapters.listeners;

import android.view.View;
import android.widget.Toast;

import app.network.ToastUtil;
import app.ui.callback.PlayDialogItemClickHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.bean.ScenicRelatedQuestionBean;
import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;
import com.zenlano.tour.zyyy.ui.adapter.PlayChatAdapter;

import java.util.List;

public class PlayRelatedQuestionClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PlayChatAdapter adapter;
    public final List<ScenicRelatedQuestionBean> items;

    public PlayRelatedQuestionClickListener(PlayChatAdapter adapter, List<ScenicRelatedQuestionBean> items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (adapter.viewClickListener != null) {
            String question = items.get(position).getQuestion();
            PlayDialogActivity activity = ((PlayDialogItemClickHandler) adapter.viewClickListener).activity;
            // While an answer is in progress, a short toast asks the user to wait, and the tapped
            // question is dropped.
            if (activity.answering) {
                ToastUtil.show("正在答复中，请稍后", Toast.LENGTH_SHORT);
            } else {
                // queryText is assigned before askQuestion is called.
                activity.queryText = question;
                activity.askQuestion();
            }
        }
    }
}
