/*
 * Full-screen popup that lets the user pick a map app to navigate to the destination held in the
 * address, latitude and longitude fields. Callers set these fields before a button is tapped. At
 * construction it scans the activity's decor view for a visible navigation bar background and, if
 * the bar is shown, pushes the navigation row up by the bar height. Each map button first checks
 * that the app's package is installed and shows a toast if it is not. It then fires a deep-link
 * intent built from the coordinates and address, and the Baidu path converts the coordinates
 * first.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RomUtils;
import app.network.ToastUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;

/**
 * 地图导航弹窗
 *
 * 功能：提供用户选择打开哪个第三方地图应用进行导航
 * 支持：百度地图、高德地图
 */
public class MapNavigationPopup extends PopupWindow {

    public View contentView;

    public TextView baiduButton;
    public TextView amapButton;
    public TextView cancelView;
    public LinearLayout dismissRow;
    public LinearLayout navBarRow;

    public Context context;
    /**
     * Destination name for both deep links; null is sent as an empty name.
     */
    public String address;
    /**
     * Read at tap time, so setting latitude and longitude after construction is enough. openAmap
     * gets them unchanged, while the Baidu path converts them from CoordType.COMMON first.
     */
    public double latitude;
    public double longitude;

    /**
     * 构造方法
     *
     * @param context Activity上下文
     */
    public MapNavigationPopup(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_map_navigation, null, false);
        setContentView(contentView);

        setWidth(-1);
        setHeight(-1);

        setClippingEnabled(false);
        setOutsideTouchable(true);
        setTouchable(true);

        baiduButton = contentView.findViewById(R.id.tv_baidu);
        amapButton = contentView.findViewById(R.id.tv_amap);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        dismissRow = contentView.findViewById(R.id.ll_cancel);
        navBarRow = contentView.findViewById(R.id.ll_navigation);

        // 检查Activity的导航栏是否显示，根据情况调整布局底部边距
        Activity activity = (BaseActivity) this.context;
        // The context has just been cast to BaseActivity, so a context that is not a BaseActivity
        // throws ClassCastException before this check runs.
        if (activity == null) {
            throw new NullPointerException("Argument 'activity' of type Activity (#0 out of 1, zero-based) is marked by @androidx.annotation.NonNull but got null for it");
        }
        Window window = activity.getWindow();
        if (window == null) {
            throw new NullPointerException("Argument 'window' of type Window (#0 out of 1, zero-based) is marked by @androidx.annotation.NonNull but got null for it");
        }
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        int childCount = decorView.getChildCount();
        boolean navBarBackgroundVisible = false;
        // Looks for a visible decor child whose resource entry name is navigationBarBackground.
        // Children with no id (-1 is View.NO_ID) are skipped, and if the name lookup throws, the
        // name stays empty, so that child never matches.
        for (int i = 0; i < childCount; i++) {
            View child = decorView.getChildAt(i);
            int id = child.getId();
            if (id != -1) {
                String resourceEntryName = "";
                try {
                    resourceEntryName = Utils.getApp().getResources().getResourceEntryName(id);
                } catch (Exception ignored) {
                }
                if ("navigationBarBackground".equals(resourceEntryName) && child.getVisibility() == View.VISIBLE) {
                    navBarBackgroundVisible = true;
                    break;
                }
            }
        }
        boolean navBarVisible = false;
        // The bar can count as shown only when that background is visible; the checks below then
        // decide.
        if (navBarBackgroundVisible) {
            boolean resolved = false;
            // 特定 ROM 在 Android 10 以下通过系统设置判断导航栏是否隐藏
            if (RomUtils.isSamsung() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // When RomUtils.isSamsung() holds and the device is below Android 10, the global
                // setting decides, and 0 means the bar is not hidden. If the setting is missing or
                // cannot be read, resolved stays false and the system UI flag check is used
                // instead.
                try {
                    int hideNavigationBar = Settings.Global.getInt(Utils.getApp().getContentResolver(), "navigationbar_hide_bar_enabled");
                    navBarVisible = hideNavigationBar == 0;
                    resolved = true;
                } catch (Exception ignored) {
                }
            }
            if (!resolved) {
                // Fallback: the bar counts as visible unless the decor view requests
                // SYSTEM_UI_FLAG_HIDE_NAVIGATION.
                navBarVisible = (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
            }
        }
        if (navBarVisible) {
            // The cast assumes navBarRow's parent is a LinearLayout. The added bottom margin keeps
            // the row above the bar.
            LinearLayout.LayoutParams navigationLayoutParams = (LinearLayout.LayoutParams) navBarRow.getLayoutParams();
            navigationLayoutParams.bottomMargin = BarUtils.getNavBarHeight();
            navBarRow.setLayoutParams(navigationLayoutParams);
        }

        // 百度地图按钮
        baiduButton.setOnClickListener(v -> {
            // 检查百度地图应用是否已安装
            final String BAIDU_MAP_APP_PACKAGE = "com.baidu.BaiduMap";
            // When the app is missing, only the toast shows, so no intent is started without an
            // app to receive it.
            boolean isInstalled = isAppInstalled(BAIDU_MAP_APP_PACKAGE);
            if (!isInstalled) {
                ToastUtil.showShort("您还未安装百度地图");
                return;
            }

            // 坐标转换：将通用坐标（COMMON）转换为百度地图坐标
            CoordinateConverter converter = new CoordinateConverter()
                    .from(CoordinateConverter.CoordType.COMMON)
                    .coord(new LatLng(latitude, longitude));
            // convert() returns the destination in the Baidu map's own coordinates, which then
            // fill the latlng part of the link.
            LatLng desLatLng = converter.convert();

            // 启动百度地图导航
            openBaiduMap(context, String.valueOf(desLatLng.latitude), String.valueOf(desLatLng.longitude));
        });

        // 高德地图按钮
        amapButton.setOnClickListener(v -> {
            // 检查高德地图应用是否已安装
            String AMAP_APP_PACKAGE = "com.autonavi.minimap";
            boolean isInstalled = isAppInstalled(AMAP_APP_PACKAGE);
            String HD_AUTO_AMAP_APP_PACKAGE = "com.autonavi.amapauto";
            // Either the phone package or the car package counts as installed; the toast shows
            // only when both are missing.
            boolean isInstalledHd = isAppInstalled(HD_AUTO_AMAP_APP_PACKAGE);
            if (!isInstalled && !isInstalledHd) {
                ToastUtil.showShort("您还未安装高德地图");
                return;
            }
            // 启动高德地图导航
            openAmap(context, String.valueOf(latitude), String.valueOf(longitude));
        });

        // The two separate cancel controls both only dismiss.
        cancelView.setOnClickListener(view1 -> dismiss());
        dismissRow.setOnClickListener(v -> dismiss());
    }

    /**
     * 检查应用是否已安装
     *
     * @param packageName 应用包名
     * @return true表示已安装，false表示未安装
     */
    public boolean isAppInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for an unknown package, which maps to false,
        // and flag 0 asks for no extra details. On newer Android versions the result also depends
        // on the app's package visibility rules.
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 启动高德地图导航
     *
     * @param mContext 上下文
     * @param latitude 目的地纬度
     * @param longitude 目的地经度
     */
    public final void openAmap(Context mContext, String latitude, String longitude) {
        // Called only after the Amap install check passes. address goes into the dname parameter
        // URI-encoded, or empty when unset.
        mContext.startActivity(new Intent(
                "android.intent.action.VIEW",
                Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(address == null ? "" : address) + "&dev=0&t=2")));
    }

    /**
     * 启动百度地图导航
     *
     * @param mContext 上下文
     * @param latitude 目的地纬度
     * @param longitude 目的地经度
     */
    public final void openBaiduMap(Context mContext, String latitude, String longitude) {
        StringBuilder stringBuilder = new StringBuilder();
        Intent intent = new Intent();
        stringBuilder.setLength(0);
        stringBuilder.append("baidumap://map/direction?");
        stringBuilder.append("&destination=name:");
        stringBuilder.append(Uri.encode(address == null ? "" : address)).append("|");
        stringBuilder.append("latlng:").append(latitude).append(",").append(longitude);
        // src takes the package name from this popup's own context field, while the intent is
        // started from the mContext argument.
        stringBuilder.append("&mode=driving&src=").append(context.getPackageName());
        intent.setData(Uri.parse(stringBuilder.toString()));
        mContext.startActivity(intent);
    }
}
