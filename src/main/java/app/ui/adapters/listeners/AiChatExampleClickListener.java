/*
 * Turns a tap on an ask-example item into a question for the chat adapter's view click listener.
 */
package app.ui.adapters.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.ui.adapter.AiChatAdapter;

public class AiChatExampleClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AiChatAdapter adapter;

    public AiChatExampleClickListener(AiChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (adapter.viewClickListener != null) {
            // The example is looked up when the tap happens, so position must index the current
            // bean's example list.
            adapter.viewClickListener.onQuestionClick(adapter.currentBean.getAsk_example().get(position));
        }
    }
}
