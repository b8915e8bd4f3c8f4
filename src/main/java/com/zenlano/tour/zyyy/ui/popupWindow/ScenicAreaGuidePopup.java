/*
 * Bottom popup, based on XPopup's BottomPopupView, whose only job is to show the guide layout.
 */
package com.zenlano.tour.zyyy.ui.popupWindow;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenlano.tour.zyyy.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ScenicAreaGuidePopup extends BottomPopupView {

    public ScenicAreaGuidePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_guide;
    }
}
