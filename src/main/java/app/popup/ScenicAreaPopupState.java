package app.popup;

import com.zenlano.tour.zyyy.ui.popupWindow.ScenicAreaBottomPopup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.List;

/**
 * 景区弹窗的 Tab 数据
 *
 * 保存列表数据及所属的景区弹窗
 */
public class ScenicAreaPopupState extends CommonNavigatorAdapter {

    /** 列表数据 */
    public List items;

    /** 所属的景区弹窗 */
    public ScenicAreaBottomPopup popup;
}
