/*
 * Full-screen detail popup for one spot. bindSpot stores the current spot and the full spot list
 * and fills in the name and logo, and the buttons act on whatever was bound last. The route button
 * posts the list as a sticky EVENT_SPOT_LIST event and opens RectifyActivity with the spot. The
 * routing row hands the spot to a RoutingListener set through setRoutingClickListener. bindSpot
 * should run before those taps, because both read the stored fields.
 */
package app.popup;

import android.content.Context;
import com.bumptech.glide.Glide;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zenlano.tour.zyyy.image.RoundedCornersTransform;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.SpotBean;
import com.zenlano.tour.zyyy.ui.activity.RectifyActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SpotDetailPopup extends PopupWindow {

    public View contentView;

    public TextView nameView;
    public TextView addressView;
    public TextView routeButton;
    public ImageView logoView;
    public LinearLayout routingRow;
    public LinearLayout dismissRow;

    public Context context;
    public SpotBean spot;
    public List<SpotBean> spots;
    public double spotLatitude;
    public double spotLongitude;
    public RoutingListener routingListener;

    public SpotDetailPopup(Context context) {
        this.context = context;

        contentView = LayoutInflater.from(context).inflate(R.layout.layout_spot_detail_popup, null, false);
        setContentView(contentView);

        setWidth(-1);
        setHeight(-1);

        setClippingEnabled(false);
        setOutsideTouchable(true);
        setTouchable(true);

        nameView = contentView.findViewById(R.id.tv_title);
        addressView = contentView.findViewById(R.id.tv_address);
        routeButton = contentView.findViewById(R.id.tv_confirm);
        logoView = contentView.findViewById(R.id.iv_spot_logo);
        routingRow = contentView.findViewById(R.id.ll_routing);
        dismissRow = contentView.findViewById(R.id.ll_cancel);

        // 路线按钮
        routeButton.setOnClickListener(v -> {
            // 把景点列表通过EventBus以粘性事件发送
            EventBus.getDefault().postSticky(new EventBusMessageEvent("EVENT_SPOT_LIST", spots));

            // Posting sticky keeps the event after delivery, so a subscriber that registers later
            // still receives the list. The selected spot travels separately in the Bundle as a
            // Serializable under KEY_SELECT_SPOT.
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_SELECT_SPOT", spot);
            ((BaseActivity) this.context).startActivity(RectifyActivity.class, bundle);
        });

        // 开始导航行
        routingRow.setOnClickListener(v -> {
            // With no listener the tap does nothing.
            if (routingListener != null) {
                // The spot passed here is the one last given to bindSpot, or null if bindSpot has
                // not run.
                routingListener.onRoutingClick(spot);
            }
        });

        // 关闭按钮
        dismissRow.setOnClickListener(v -> {
            this.dismiss();
        });
    }

    /**
     * 绑定景点详细信息
     *
     * @param spotBean 当前景点
     * @param list     所有景点列表
     */
    public void bindSpot(SpotBean spotBean, List<SpotBean> list) {
        // Both fields are stored even when null. In that case the view updates below are skipped,
        // and the previous name and logo stay on screen.
        spot = spotBean;
        spots = list;

        if (nameView != null && spot != null) {
            nameView.setText(spot.getName());
        }

        // The logo view is made visible here for a spot with a logo, and hidden for a spot
        // without one.
        if (logoView != null && spot != null && !TextUtils.isEmpty(spot.getLogo())) {
            logoView.setVisibility(View.VISIBLE);
            // Glide shows the placeholder while loading and img_app_default on failure. CenterCrop
            // runs before the 16-unit rounded corners, so the corners are cut from the cropped
            // image.
            Glide.with(context)
                    .load(spot.getLogo())
                    .placeholder(R.drawable.bg_spot_detail_popup_icon_default_logo)
                    .error(R.drawable.img_app_default)
                    // 图片变换处理，含 16 的圆角
                    .transform(new CenterCrop(), new RoundedCornersTransform(16))
                    .into(logoView);
        } else if (logoView != null && spot != null) {
            // Clearing cancels any earlier load into this reused view, so a late result cannot
            // fill it again after it is hidden.
            Glide.with(context).clear(logoView);
            logoView.setVisibility(View.GONE);
        }
    }

    // 执行路线导航的监听器
    public void setRoutingClickListener(RoutingListener listener) {
        // Replaces any earlier listener; passing null turns the routing row into a no-op.
        this.routingListener = listener;
    }

    // 导航路线回调
    public interface RoutingListener {
        void onRoutingClick(SpotBean spot);
    }
}
