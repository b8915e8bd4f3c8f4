/*
 * Bottom popup that lists nearby scenic areas in a vertical RecyclerView, with a close button that
 * dismisses it. Row taps go to an AroundScenicItemClickListener, which holds this popup and reads
 * its scenicAreas and context. Those two fields must therefore stay in step with what the adapter
 * shows.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;

import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.ui.adapter.AroundScenicAdapter;

import java.util.List;

public class AroundScenicPopup extends PopupWindow {

    public View contentView;
    public ImageView closeButton;

    public Context context;
    public RecyclerView recyclerView;
    public AroundScenicAdapter adapter;
    /**
     * The list the click listener indexes by tap position; it must match the adapter's rows one
     * for one.
     */
    public List<ScenicAreaBean> scenicAreas;

    /**
     * 构造方法
     *
     * @param context Activity上下文
     */
    public AroundScenicPopup(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_around_scenic_area, null, false);
        setContentView(contentView);

        // -1 is the MATCH_PARENT value, so the popup spans the full width.
        setWidth(-1);
        // Height is 65% of ScreenUtils.getScreenHeight(), truncated. For example, 2000 gives 1300.
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.65));

        // Outside-touchable lets a touch outside the window reach the popup's outside-touch
        // handling, so tapping outside can close it.
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.AppThemeBottomPopup);

        closeButton = contentView.findViewById(R.id.iv_btn_close);
        // 关闭按钮
        closeButton.setOnClickListener(v -> dismiss());

        // RecyclerView 设置
        recyclerView = contentView.findViewById(R.id.rv_scenic);
        // The click listener set on this adapter receives the popup itself, not the adapter's
        // data, so it reads rows from scenicAreas.
        adapter = new AroundScenicAdapter(scenicAreas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);

        // 列表行点击监听
        adapter.setOnItemClickListener(new AroundScenicItemClickListener(this));
    }
}
