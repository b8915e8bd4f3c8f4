package app.popup;

import com.zenlano.tour.zyyy.ui.popupWindow.ScenicAreaBottomPopup;

import f.a.a.a.c.a.a.a_2;

import java.util.List;

/**
 * 景区弹窗的 Tab 数据
 *
 * 保存列表数据及所属的景区弹窗
 */
public class ScenicAreaPopupState extends a_2 {

    /** 列表数据 */
    public List items;

    /** 所属的景区弹窗 */
    public ScenicAreaBottomPopup popup;
}
