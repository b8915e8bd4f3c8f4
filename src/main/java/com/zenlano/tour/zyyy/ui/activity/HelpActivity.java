/*
 * Builds a help page that lists the phone's paired Bluetooth devices and shows a help image from
 * the shared headset data. initView takes one snapshot of the bonded devices as name and MAC
 * beans, hands that list to a RecyclerView adapter and attaches a long-press handler built with
 * this activity. The help image then loads the same way as on the other headset pages: from the
 * cached AppUtils value, or after fetching it.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zenlano.tour.zyyy.util.AppUtils;
import app.ui.callback.HelpAdapterListener;
import app.network.StatusBarHelper;
import app.network.SuccessListener;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.BluetoothBean;
import com.zenlano.tour.zyyy.bean.HeadsetInfoBean;
import com.zenlano.tour.zyyy.databinding.ActivityHelpBinding;
import com.zenlano.tour.zyyy.ui.adapter.BluetoothBondedDeviceAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class HelpActivity extends BaseActivity<ActivityHelpBinding> {

    public HeadsetInfoBean headsetInfo;

    public BluetoothAdapter bluetoothAdapter;
    /**
     * Filled once during initView, so the list does not change if devices pair or unpair while the
     * page is open.
     */
    public List<BluetoothBean> bondedDevices;
    public BluetoothBondedDeviceAdapter deviceAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, R.color.transparent, true);
        StatusBarHelper.applyStatusBarStyle(this);

        headsetInfo = AppUtils.headsetInfo;
    }

    @Override
    public void initView() {

        dataBinding.leftImage.setOnClickListener(view -> finish());

        bondedDevices = new ArrayList<>();

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter, or with Bluetooth switched off, the list stays empty and the page shows
        // no rows instead of failing.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
            if (devices.size() > 0) {
                for (BluetoothDevice device : devices) {

                    BluetoothBean d = new BluetoothBean();
                    // getName can return null when the device name is not available, so a bean may
                    // carry a null name.
                    d.setName(device.getName());
                    d.setMac(device.getAddress());

                    bondedDevices.add(d);
                }
            }
        }

        deviceAdapter = new BluetoothBondedDeviceAdapter(bondedDevices);

        dataBinding.helpList.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.helpList.setAdapter(deviceAdapter);


        // Long presses go to HelpAdapterListener, which receives this activity.
        deviceAdapter.setOnItemLongClickListener(new HelpAdapterListener(this));

        if (headsetInfo == null) {

            AppUtils.loadHeadsetInfo(new SuccessListener() {
                @Override
                public void success() {

                    headsetInfo = AppUtils.headsetInfo;
                    // Glide refuses a destroyed activity, and the page may be left before the answer.
                    if (!isDestroyed()) {
                        loadHelpLink();
                    }
                }
            });

        } else {

            loadHelpLink();
        }

    }

    /**
     * Needs headsetInfo to be non-null. The help image URL goes into the right image view.
     */
    public final void loadHelpLink() {

        Glide.with(this)
                .load(headsetInfo.getLink_help())
                .into(dataBinding.rightImage);
    }


}
