/*
 * Bottom popup, based on XPopup's BottomPopupView, that shows the scenic-area layout and tracks a
 * page index. setCurrentItem records the index and moves the ViewPager, while setViewPagerIndex
 * only records it.
 */
package com.zenlano.tour.zyyy.ui.popupWindow;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.zenlano.tour.zyyy.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ScenicAreaBottomPopup extends BottomPopupView {
    public ViewPager viewPager;
    public int currentIndex = 0;

    public ScenicAreaBottomPopup(@NonNull Context context) {
        super(context);
    }

    public void setCurrentItem(int index) {
        currentIndex = index;
        // viewPager is a public field that is never assigned in this class, so it must be set
        // before this call or the call throws.
        viewPager.setCurrentItem(index);
    }

    public void setViewPagerIndex(int index) {
        currentIndex = index;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_scenic_area_bottom_popup;
    }
}
