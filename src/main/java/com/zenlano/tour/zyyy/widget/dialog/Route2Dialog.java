/*
 * A bottom sheet that lists routes in a horizontal RecyclerView and shows the first route's
 * introduction above the list. The constructor picks the peek height by counting how many routes
 * have an introduction. When none do, it uses a lower peek and a callback that snaps every drag
 * back to collapsed. show reports the content height to routeClickListener, measuring it after
 * layout the first time and reusing the cached value afterwards. Item clicks go to a
 * RouteItemClickListener built with this dialog.
 */
package com.zenlano.tour.zyyy.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlano.tour.zyyy.util.AppUtils;
import app.ui.dialog.RouteItemClickListener;

import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.ScenicRoutesBean;
import com.zenlano.tour.zyyy.ui.adapter.RouteV4Adapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class Route2Dialog extends BottomSheetDialog {

    public Context context;
    public View contentView;

    public BottomSheetBehavior<FrameLayout> behavior;
    /**
     * Measured content height in pixels; it stays 0 until a show has measured it while a listener
     * was set.
     */
    public int contentHeight;

    public List<ScenicRoutesBean> routes;

    public RouteClickListener routeClickListener;
    public RecyclerView recyclerView;
    public RouteV4Adapter adapter;


    public TextView introText;
    /**
     * Count of routes with a non-empty introduction; the code only compares it against zero.
     */
    public int introCount = 0;

    public Route2Dialog(Context context, List<ScenicRoutesBean> routes) {
        super(context, 2131755243);
        this.context = context;
        this.routes = routes;
        contentView = getLayoutInflater().inflate(2131427428, null);
        setContentView(contentView);
        behavior = getBehavior();
        // Passing true animates the peek change. With fitToContents off, the sheet can also rest
        // at a half-expanded height.
        behavior.setPeekHeight(AppUtils.dp2px(context, 148), true);
        behavior.setFitToContents(false);
        //计算有多少景点有简介
        for (ScenicRoutesBean item : this.routes) {
            if (!TextUtils.isEmpty(item.getIntroduction())) {
                introCount++;
            }
        }

        if (introCount == 0) {
            //需要上面显示为空
            behavior.setPeekHeight(AppUtils.dp2px(context, 62), true);

            BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Every drag is answered by forcing STATE_COLLAPSED, so the sheet stays at its
                    // peek height.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            };
            behavior.setBottomSheetCallback(bottomSheetCallback);

        }

        introText = contentView.findViewById(R.id.text_intro);
        // Reads index 0, so the constructor needs a list with at least one route.
        introText.setText(routes.get(0).getIntroduction());

        // 切换路线
        recyclerView = contentView.findViewById(R.id.recycleView);
        adapter = new RouteV4Adapter(routes);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new RouteItemClickListener(this));


        setCanceledOnTouchOutside(true);

    }

    public void setRouteClickListener(RouteClickListener routeClickListener) {
        this.routeClickListener = routeClickListener;
    }

    @Override
    public void show() {
        super.show();
        // The height is 0 until measured. Posting to the content view defers the read until after
        // layout, when getHeight returns the real size.
        if (contentHeight == 0) {
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    // If no listener is set when the post runs, contentHeight stays 0, and the
                    // next show measures again.
                    if (routeClickListener != null) {
                        contentHeight = contentView.getHeight();
                        routeClickListener.onRouteSelected(contentHeight);
                    }
                }
            });
        } else {
            // Later shows reuse the cached height without measuring again.
            if (routeClickListener != null) {
                routeClickListener.onRouteSelected(contentHeight);
            }
        }


    }

    /**
     * Receives the sheet's content height in pixels each time the dialog is shown.
     */
    public interface RouteClickListener {
        void onRouteSelected(int height);

    }

}
