/*
 * Shows a scenic area's routes in a horizontal list, headed by the first route's introduction. The
 * list is passed in through the one-argument constructor. If it is null or empty, initViews leaves
 * the layout untouched.
 */
package com.zenlano.tour.zyyy.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.tourguide.callback.RouteItemClickListener;
import com.blankj.utilcode.util.SizeUtils;

import com.zenlano.tour.zyyy.BaseFragment;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.ScenicRoutesBean;
import com.zenlano.tour.zyyy.databinding.FragmentRouteBinding;
import com.zenlano.tour.zyyy.ui.adapter.RouteV4Adapter;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

/**
 * 路线信息Fragment，用于展示景区内的观光路线信息
 * 该Fragment使用ViewBinding架构，并通过RouteV4Adapter展示不同的路线
 */
public class RouteFragment extends BaseFragment<FragmentRouteBinding> {
    // 路线列表数据，包含要展示的各路线信息
    public List<ScenicRoutesBean> routes;
    
    // 路线适配器，用于在RecyclerView中展示路线数据
    public RouteV4Adapter adapter;
    
    // 无参构造方法，在Fragment创建时使用
    public RouteFragment() {}
    
    /**
     * 初始化视图和数据
     * 配置RecyclerView，并设置路线适配器
     */
    @Override
    public void initViews() {
        // The title and adapter both depend on there being at least one route.
        if (routes == null || routes.size() == 0) {
            return;
        }
        
        // 设置标题文本为第一条路线的简介
        binding.routeTitleText.setText(routes.get(0).getIntroduction());
        // An empty introduction gets a plain white background. Otherwise the title gets the
        // rounded grey card built by createIntroBackground.
        if (TextUtils.isEmpty(routes.get(0).getIntroduction())) {
            binding.routeTitleText.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            binding.routeTitleText.setBackground(createIntroBackground());
        }
        // 创建路线适配器
        adapter = new RouteV4Adapter(routes);
        
        // 创建水平方向的LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The list scrolls sideways. Taps go to a RouteItemClickListener, which is given this
        // fragment.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        
        // 配置RecyclerView
        binding.routeRecyclerView.setLayoutManager(layoutManager);
        binding.routeRecyclerView.setAdapter(adapter);
        
        // 设置路线项点击事件
        adapter.setOnItemClickListener(new RouteItemClickListener(this));
    }

    /**
     * Builds a new rounded drawable on each call: a 16dp corner radius converted to pixels, filled
     * with #F8F8F8.
     */
    public final Drawable createIntroBackground() {
        return new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(16f))
                .setSolidColor(Color.parseColor("#F8F8F8"))
                .build();
    }

    /**
     * 注册事件总线
     * 当前为空实现
     */
    @Override
    public void registerEvents() {}

    /**
     * 获取布局资源ID
     *
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_route;
    }

    /**
     * 构造方法，创建Fragment实例并传入路线数据
     *
     * @param routes 要展示的路线列表
     */
    public RouteFragment(List<ScenicRoutesBean> routes) {
        // Stores the caller's list by reference, without copying it. The no-argument constructor
        // leaves routes null, and initViews then does nothing.
        this.routes = routes;
    }


}
