package app.popup;

import android.view.View;

/**
 * 景区 Tab 选择点击监听器
 *
 * 功能：监听 Tab 的点击事件，并将 ViewPager 切换到对应的页面
 *
 * 工作流程：
 * 1. 用户点击某个 Tab
 * 2. 取得该 Tab 的索引位置（tabIndex）
 * 3. 使用 ScenicAreaBottomPopup 内部的 ViewPager，切换到目标页面
 */
public class TabSelectClickListener implements View.OnClickListener {

    /** 用于获取 ScenicAreaBottomPopup 实例和 ViewPager */
    public final ScenicAreaPopupState popupState;

    /** 目标 Tab 的索引位置（即 ViewPager 中对应页面的位置） */
    public final int tabIndex;

    /**
     * 构造方法
     *
     * @param scenicAreaPopupState ScenicAreaPopupState实例，用于获取Popup窗口和ViewPager
     * @param index 目标Tab的索引位置
     */
    public TabSelectClickListener(ScenicAreaPopupState scenicAreaPopupState, int index) {
        // tabIndex is fixed here and must be a valid page of the ViewPager. popupState.popup is
        // read on every click, so it must be set before the first one.
        this.popupState = scenicAreaPopupState;
        this.tabIndex = index;
    }

    /**
     * Tab 点击事件
     * 功能：当用户点击某个 Tab 时，将 ViewPager 切换到对应的页面
     *
     * @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        // 设置当前显示的 ViewPager 页面索引
        popupState.popup.viewPager.setCurrentItem(tabIndex);
    }
}
