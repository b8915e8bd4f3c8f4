package app.tourguide.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.ui.fragment.VisitorServicesFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 游客中心 - 弹出窗口中的景点项点击监听器
 * 功能：
 * 1. 用户点击弹出窗口中的某个景点项时，更新选中状态
 * 2. 通过 EventBus 发送"EVENT_VISITOR_SERVICES_POPUP_CLICK_ITEM"事件，传递选中的景点信息
 */
public class VisitorPopupItemClickListener implements BaseQuickAdapter.d_2 {

    /**
     * 游客中心Fragment
     */
    public final VisitorServicesFragment visitorFragment;

    /**
     * 构造方法
     *
     * @param visitorServicesFragment 游客中心Fragment实例
     */
    public VisitorPopupItemClickListener(VisitorServicesFragment visitorServicesFragment) {
        // The click position indexes the fragment's allSpots when the tap happens. This holds
        // because the tab listener passes that same list to spotAdapter.setData.
        this.visitorFragment = visitorServicesFragment;
    }

    /**
     * 景点项点击事件处理
     *
     * @param adapter  适配器
     * @param view     被点击的视图
     * @param position 点击位置
     */
    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        // 更新适配器中的选中位置，刷新 UI 显示
        visitorFragment.spotAdapter.setSelectedPosition(position);
        // 通过 EventBus 广播事件，携带选中的景点信息
        EventBus.getDefault().post(new EventBusMessageEvent("EVENT_VISITOR_SERVICES_POPUP_CLICK_ITEM", visitorFragment.allSpots.get(position)));
    }
}
