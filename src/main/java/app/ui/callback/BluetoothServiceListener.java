/*
 * Reacts when a Bluetooth profile proxy connects. It checks each currently connected device for
 * one whose address matches AppConstants.headsetAddress. On a match it calls MainActivity's static
 * onHeadsetConnected hook and sets the static isFoundDevice flag. Disconnection is ignored.
 */
package app.ui.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import app.constants.AppConstants;

import com.zenlano.tour.zyyy.ui.activity.MainActivity;

import java.util.List;

public class BluetoothServiceListener implements BluetoothProfile.ServiceListener {

    public final MainActivity mainActivity;

    public BluetoothServiceListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        List<BluetoothDevice> connectedDevices = proxy.getConnectedDevices();
        for (BluetoothDevice device : connectedDevices) {
            String deviceName = device.getName();
            String deviceAddress = device.getAddress();
            // The device name is read but plays no part; only the address decides a match. With
            // several matching devices, the hook runs once per match.
            if (TextUtils.equals(AppConstants.headsetAddress, deviceAddress)) {
                MainActivity.onHeadsetConnected(mainActivity);
                MainActivity.isFoundDevice = true;
            }
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {

    }
}
