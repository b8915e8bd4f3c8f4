/*
 * Lists cities by name and colours the first match of the public keyword green, for a search
 * result list.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.CityBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter {

    /**
     * The caller sets this before a refresh. convert reads it at each bind, so rows already drawn
     * keep the old highlight until they are rebound.
     */
    public String keyword = "";

    public CityAdapter(@Nullable List<CityBean> data) {
        super(R.layout.item_city_search, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        CityBean cityBean = (CityBean) item;
        String name = cityBean.getName();

        SpannableString spannableString = new SpannableString(name);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#03AF70"));
        // Only the first match is coloured. For "Westwood" and the keyword "wood", indexOf gives
        // 4, so the span covers 4 to 8.
        int startIndex = name.indexOf(keyword);
        if (startIndex >= 0) {
            spannableString.setSpan(colorSpan, startIndex, startIndex + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.city_name, spannableString);
    }
}
