package app.popup;

import android.os.Bundle;
import android.view.View;

import com.zenlano.tour.zyyy.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.ui.activity.LoginActivity;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;

/**
 * 周边景区项点击监听器
 * 功能：用户点击周边景区列表中的某个景区时，根据用户的登录状态和VIP状态，决定是否允许进入
 */
public class AroundScenicItemClickListener implements BaseQuickAdapter.d_2 {

    /**
     * popup.context is cast to MainActivity on every path, so this popup must be created from a
     * MainActivity.
     */
    public final AroundScenicPopup popup;

    public AroundScenicItemClickListener(AroundScenicPopup aroundScenicPopup) {
        this.popup = aroundScenicPopup;
    }

    /**
     * 景区列表项点击事件
     * @param adapter 适配器
     * @param view 被点击的视图
     * @param position 点击位置
     */
    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        // 获取用户点击的景区数据
        ScenicAreaBean scenicAreaBean = popup.scenicAreas.get(position);

        // ========== 权限检查：是否允许进入该景区 ==========

        // 特殊景区（ID=2332）：不需要登录和VIP权限，可直接进入
        if (scenicAreaBean.getId() != 2332) {
            // 检查1：是否已登录
            // 如果未登录，弹出登录页面
            if (!AppUtils.isLogin()) {
                ((MainActivity) popup.context).startActivity(LoginActivity.class);
                // Login is checked before VIP, so a logged-out user reaches the login page, not
                // the VIP page.
                return;
            }

            // 检查2：是否为VIP用户
            // 如果不是VIP用户，跳转到VIP开通页面
            if (scenicAreaBean.getId() != 2332) {
                if (!AppUtils.isVip()) {
                    ((MainActivity) popup.context).startActivity(VipActivity.class);
                    return;
                }
            }
        }

        // ========== 进入景区页面 ==========

        // 将景区ID通过Bundle传递给目标Activity
        Bundle bundle = new Bundle();
        // Scenic area 2332 skips both checks and always comes straight here.
        bundle.putLong("KEY_SCENIC_AREA_ID", scenicAreaBean.getId());
        // 跳转到景区页面（ScenerySpotClusterActivity）
        ((MainActivity) popup.context).startActivity(ScenerySpotClusterActivity.class, bundle);
    }
}
