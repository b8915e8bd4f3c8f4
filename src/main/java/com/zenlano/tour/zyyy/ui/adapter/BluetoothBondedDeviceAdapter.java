/*
 * Shows a list of BluetoothBean rows in item_bluetooth_list and fills in only the name text of
 * each row.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.BluetoothBean;

import java.util.List;

public class BluetoothBondedDeviceAdapter extends BaseQuickAdapter {
    public BluetoothBondedDeviceAdapter(@Nullable List<BluetoothBean> data) {
        super(R.layout.item_bluetooth_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Because the adapter uses a raw item type, every list entry must be a BluetoothBean, or
        // this cast throws.
        BluetoothBean hospitalBean = (BluetoothBean) item;
        helper.setText(R.id.tv_name, hospitalBean.getName());
    }
}
