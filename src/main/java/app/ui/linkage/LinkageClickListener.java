/*
 * Forwards a view click to the adapter's item click listener, passing the holder's adapter
 * position as read at click time rather than at bind time.
 */
package app.ui.linkage;

import android.view.View;

import com.zenlano.tour.zyyy.ui.adapter.linkage.LinkageRecyclerHolder;
import com.zenlano.tour.zyyy.ui.adapter.linkage.LinkageRecyclerViewAdater;

public class LinkageClickListener implements View.OnClickListener {

    public final LinkageRecyclerViewAdater adapter;
    public final LinkageRecyclerHolder holder;

    public LinkageClickListener(LinkageRecyclerViewAdater adapter, LinkageRecyclerHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The listener field is read on each click, so a listener set after this object was
        // created still receives clicks.
        adapter.onItemClickListener.onItemClick(view, holder.getAdapterPosition());
    }
}
