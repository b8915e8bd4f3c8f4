/*
 * Reports the id of a tapped scenic area to the chat adapter's view click listener, using the list
 * given at construction.
 */
package app.ui.adapters.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.ui.adapter.AiChatAdapter;

import java.util.List;

public class AiChatScenicClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AiChatAdapter adapter;
    /**
     * Captured once, and positions from the clicked list are used as indices into it, so it must
     * match what that list shows.
     */
    public final List<ScenicAreaBean> items;

    public AiChatScenicClickListener(AiChatAdapter adapter, List<ScenicAreaBean> items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (adapter.viewClickListener != null) {
            adapter.viewClickListener.onScenicIdClick(items.get(position).getId());
        }
    }
}
