package app.tourguide.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.ui.fragment.VisitorServicesFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 游客中心 - Tab 导航项点击监听器
 * <p>
 * 功能：
 * 1. 用户点击 Tab 导航项时，判断是否与当前选中的项相同
 * 2. 如果不同，更新选中位置并刷新 Tab 列表的选中状态
 * 3. 根据 Tab 的类型，重新填充景点列表数据
 * 4. 刷新景点适配器，显示新的景点列表
 * 5. 通过 EventBus 发送"EVENT_VISITOR_SERVICES_POPUP_TAB_CLICK_ITEM"事件，携带 Tab 类型
 * <p>
 * Tab 类型说明：
 * - 101：全部（游客中心、入口、公厕）
 * - 102：公厕
 * - 103：入口
 * - 104：游客中心
 */
public class VisitorTabClickListener implements BaseQuickAdapter.d_2 {

    /**
     * 游客中心Fragment
     */
    public final VisitorServicesFragment visitorFragment;

    /**
     * 构造方法
     *
     * @param visitorServicesFragment 游客中心Fragment实例
     */
    public VisitorTabClickListener(VisitorServicesFragment visitorServicesFragment) {
        this.visitorFragment = visitorServicesFragment;
    }

    /**
     * Tab 项点击事件处理
     *
     * @param adapter  适配器
     * @param view     被点击的视图
     * @param position 点击位置（Tab 索引）
     */
    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        // ========== 校验：如果点击的是当前已选中的 Tab，则忽略 ==========
        if (position == visitorFragment.tabAdapter.selectedPosition) {
            // Re-tapping the selected tab returns before allSpots is cleared, so the spot list is
            // not rebuilt and no event is posted.
            return;
        }

        // ========== 更新选中位置，刷新 Tab 列表的 UI 显示 ==========
        visitorFragment.tabAdapter.selectedPosition = position;
        // The position is stored before the refresh so the tab adapter draws the new highlight.
        visitorFragment.tabAdapter.notifyDataSetChanged();

        // ========== 清空当前景点列表 ==========
        visitorFragment.allSpots.clear();

        // ========== 根据点击的 Tab 类型，填充对应的景点列表 ==========
        switch (visitorFragment.visitorServices.get(position).getType()) {
            // A type outside 101–104 matches no case, so allSpots stays empty after the clear, and
            // the event below still carries that type.
            case 104:
                // 点击"游客中心"Tab，只添加游客中心景点
                visitorFragment.allSpots.addAll(visitorFragment.visitorCenterSpots);
                break;

            case 103:
                // 点击"入口"Tab，只添加入口景点
                visitorFragment.allSpots.addAll(visitorFragment.entranceSpots);
                break;

            case 102:
                // 点击"公厕"Tab，只添加公厕景点
                visitorFragment.allSpots.addAll(visitorFragment.toiletSpots);
                break;

            case 101:
                // 点击"全部"Tab，添加所有类型的景点（游客中心 + 入口 + 公厕）
                visitorFragment.allSpots.addAll(visitorFragment.visitorCenterSpots);
                // For 101 the order of these calls sets the list order: visitor centers, then
                // entrances, then toilets. The popup click listener indexes this combined list by
                // position.
                visitorFragment.allSpots.addAll(visitorFragment.entranceSpots);
                visitorFragment.allSpots.addAll(visitorFragment.toiletSpots);
                break;
        }

        // ========== 刷新景点列表适配器，显示新的数据 ==========
        visitorFragment.spotAdapter.setData(visitorFragment.allSpots);

        // ========== 通过 EventBus 发送 Tab 点击事件，携带 Tab 类型 ==========
        EventBus.getDefault().post(new EventBusMessageEvent("EVENT_VISITOR_SERVICES_POPUP_TAB_CLICK_ITEM",
                visitorFragment.visitorServices.get(position).getType()));
    }
}
