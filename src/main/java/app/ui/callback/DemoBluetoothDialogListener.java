/*
 * Routes the headset dialog's actions for ScenerySpotClusterActivity. Search and settings only
 * dismiss the dialog, and cancel opens the help screen without dismissing it. Connect starts
 * bonding with the device the activity last stored, and retry restarts Bluetooth discovery on the
 * activity's adapter.
 */
package app.ui.callback;

import android.bluetooth.BluetoothDevice;
import android.widget.Toast;

import app.network.ToastUtil;
import app.ui.dialog.HeadsetDialog;

import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;
import com.zenlano.tour.zyyy.ui.activity.HelpActivity;

public class DemoBluetoothDialogListener implements HeadsetDialog.HeadsetActionListener {

    public final ScenerySpotClusterActivity activity;

    public DemoBluetoothDialogListener(ScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchAction() {
        activity.bluetoothDialog.dismiss();
    }

    @Override
    public void onCancel() {
        activity.startActivity(HelpActivity.class);
    }

    @Override
    public void onSettings() {
        activity.bluetoothDialog.dismiss();
    }

    @Override
    public void connect() {
        BluetoothDevice device = activity.bluetoothDevice;
        // With no stored device no bond is tried; a long toast tells the user the connection
        // failed and asks them to scan again.
        if (device != null) {
            device.createBond();
        } else {
            ToastUtil.show("连接失败，请重新扫描设备", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void retry() {
        activity.bluetoothAdapter.startDiscovery();
    }
}
