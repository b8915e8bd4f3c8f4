/*
 * Lists the spots around a scenic area, and lets the user switch between all spots and the
 * must-visit subset and toggle automatic playback. The constructor copies the given spots and adds
 * a synthetic entry for the scenic area itself at index 0. initViews then filters out mustSpots,
 * builds the adapter with the reference coordinates, and wires the tabs. Tab switches and the
 * playback toggle are broadcast over EventBus and are not handled locally.
 */
package com.zenlano.tour.zyyy.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.tourguide.callback.ScenicSpotItemClickListener;
import com.blankj.utilcode.util.SizeUtils;

import com.zenlano.tour.zyyy.BaseFragment;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.SpotBean;
import com.zenlano.tour.zyyy.databinding.FragmentScenicSpotBinding;
import com.zenlano.tour.zyyy.ui.adapter.SpotV2Adapter;
import com.noober.background.drawable.DrawableCreator;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 景区周边景点Fragment，用于展示景区附近的景点列表
 * 可以在所有景点和必去景点之间切换，并支持自动播放开关
 */
public class ScenicSpotFragment extends BaseFragment<FragmentScenicSpotBinding> {
    // 景点列表数据，包含周边所有景点信息
    public List<SpotBean> spots;
    // 必去景点列表，从spots中过滤出must_visit为true的景点
    public List<SpotBean> mustSpots;
    
    // 当前选中的类别标志：true=全部, false=必打卡
    public boolean reposition = true;
    // 景点列表适配器，用于在RecyclerView中展示数据
    public SpotV2Adapter adapter;
    
    // 自动播放标志：true=自动播放音频, false=手动播放
    public boolean automatic = true;

    // 参考位置的纬度和经度，用于计算与景点的距离
    public double referenceLatitude;
    /**
     * Longitude that goes with referenceLatitude. Both are copied into the adapter as the user's
     * position.
     */
    public double originLon;

    /**
     * 初始化视图和数据
     */
    @Override
    public void initViews() {
        // 初始化必去景点列表
        mustSpots = new ArrayList<>();
        // Without spots, both tab labels are hidden and no adapter is created.
        if (spots == null || spots.size() == 0) {
            binding.spotNameText.setVisibility(View.GONE);
            binding.spotDescText.setVisibility(View.GONE);
        } else {
            // The count includes every spot flagged must-visit, and that includes the synthetic
            // first entry if its flag is set.
            int mustSpotSize = 0;
            // 从全部景点中过滤出必去景点
            for (SpotBean spot : spots) {
                if (spot.isMust_visit()) {
                    mustSpots.add(spot);
                    mustSpotSize += 1;
                }
            }
            // With no must-visit spots, that tab is hidden. This also blocks switching back to
            // "all", because the all-tab click returns early while this tab is GONE.
            if (mustSpotSize == 0) {
                binding.spotDescText.setVisibility(View.GONE);
            }
            // 更新UI文本，显示景点类别和数量
            binding.spotNameText.setText("全部" + "(" + spots.size() + ")");
            // The "all" count includes the synthetic scenic-area entry. For example, 5 passed-in
            // spots show as 全部(6).
            binding.spotDescText.setText("必打卡" + "(" + mustSpotSize + ")");

            
            adapter = new SpotV2Adapter(spots);
            // The coordinates are set on the adapter after it is constructed, and
            // notifyDataSetChanged makes sure rows are bound with them.
            adapter.userLatitude = referenceLatitude;
            adapter.userLongitude = originLon;
            adapter.notifyDataSetChanged();
            
            // 创建线性布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            
            binding.spotRecyclerView.setLayoutManager(layoutManager);
            binding.spotRecyclerView.setAdapter(adapter);
            
            // 设置项目点击事件处理
            adapter.setOnItemClickListener(new ScenicSpotItemClickListener(this));
        }
        
        // The playback toggle's selected state mirrors automatic, which starts from the
        // constructor argument.
        binding.spotImage.setSelected(automatic);
        binding.spotImage.setOnClickListener(v -> {
            if (automatic) {
                automatic = false;
            } else {
                automatic = true;
            }
            binding.spotImage.setSelected(automatic);
            // The new value is only posted on the bus, so other screens are notified. This
            // fragment keeps no other behavior tied to it.
            EventBus.getDefault().post(new EventBusMessageEvent("EVENT_SPOT_POPUP_CLICK_AUTO", automatic));
        });
        
        binding.spotNameText.setOnClickListener(v -> {
            // 如果已经选中全部不再执行选中
            if (reposition) return;
            // This switch swaps the tab backgrounds, posts EVENT_SPOT_POPUP_CLICK_ALL, and gives
            // the adapter the full list back.
            if (View.GONE == binding.spotDescText.getVisibility()) return;
            reposition = true;
            binding.spotNameText.setBackground(createSelectedBackground());
            binding.spotDescText.setBackground(createUnselectedBackground());
            EventBus.getDefault().post(new EventBusMessageEvent("EVENT_SPOT_POPUP_CLICK_ALL", null));
            adapter.setNewData(spots);
        });
        // 设置必打卡类别TextView的点击事件
        binding.spotDescText.setOnClickListener(v -> {
            // 如果已经是必打卡选中不再执行选中
            if (!reposition) return;
            // reposition false marks the must-visit tab as active. Each tab's click returns early
            // when its tab is already selected, so nothing is posted twice.
            reposition = false;
            
            binding.spotNameText.setBackground(createUnselectedBackground());
            binding.spotDescText.setBackground(createSelectedBackground());
            EventBus.getDefault().post(new EventBusMessageEvent("EVENT_SPOT_POPUP_CLICK_MUST_VISIT", null));
            // The adapter switches to the pre-filtered list built in initViews. That list is not
            // rebuilt if spots changes later.
            adapter.setNewData(mustSpots);
        });
    }
    /**
     * Builds the active tab's pill: a 17dp corner radius and a left-to-right gradient at angle 0
     * between the two colors.
     */
    public final Drawable createSelectedBackground() {
        return new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(17.0F))
                .setGradientAngle(0)
                .setGradientColor(
                        Color.parseColor("#69FEAE"),
                        Color.parseColor("#02C5F7")
                )
                .build();
    }

    /**
     * 创建未选中状态的drawable
     *
     * @return 未选中状态的drawable
     */
    public final Drawable createUnselectedBackground() {
        // Builds the inactive tab's pill: the same 17dp radius, filled white, with a 1dp light
        // grey stroke.
        return new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(17.0F))
                .setSolidColor(Color.parseColor("#FFFFFF"))
                .setStrokeWidth(SizeUtils.dp2px(1.0F))
                .setStrokeColor(Color.parseColor("#D5D5D5"))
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
        return R.layout.fragment_scenic_spot;
    }

    /**
     * 构造方法，创建Fragment实例并传入景点数据
     *
     * @param spots 要展示的景点列表
     */
    public ScenicSpotFragment(List<SpotBean> spots, double referenceLatitude, double originLon, long scenic_spot_id, String scenic_spot_name, double latitude, double longitude, String scenic_spot_logo, boolean automatic) {
        // Copies the given spots into a new list, so inserting the origin entry does not change
        // the caller's list. A null spots argument would throw here.
        this.spots = new ArrayList<>();
        this.spots.addAll(spots);
        this.referenceLatitude = referenceLatitude;
        this.originLon = originLon;
        this.automatic = automatic;
        // 创建起点景点并添加到列表开头
        SpotBean originTemp = new SpotBean();
        // The scenic area id is narrowed from long to int. Latitude and longitude are stored as
        // strings, because that is what the SpotBean setters accept.
        originTemp.setId((int) scenic_spot_id);
        originTemp.setName(scenic_spot_name);
        originTemp.setLatitude(String.valueOf(latitude));
        originTemp.setLongitude(String.valueOf(longitude));
        originTemp.setLogo(scenic_spot_logo);
        // The scenic area itself goes first, so it is the top row in the "all" list.
        this.spots.add(0, originTemp);
    }

    /**
     * Leaves spots null, so initViews takes the empty branch.
     */
    public ScenicSpotFragment() {
    }
}
