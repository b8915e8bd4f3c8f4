/*
 * Reports the scenic area id of a tapped recommended record to the chat adapter's view click
 * listener.
 */
package app.ui.adapters.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.ui.adapter.AiChatAdapter;

public class AiChatSpotIdClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AiChatAdapter adapter;

    public AiChatSpotIdClickListener(AiChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (adapter.viewClickListener != null) {
            // Reads recommendedRecords from the adapter at tap time rather than from a captured
            // list, so it follows the adapter's latest records.
            adapter.viewClickListener.onScenicIdClick(adapter.recommendedRecords.get(position).getScenic_area_id());
        }
    }
}
