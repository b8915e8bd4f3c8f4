/*
 * Once a Bluetooth profile proxy connects, checks whether the headset whose address is stored in
 * AppConstants is among the proxy's connected devices. On a match it runs the activity's static
 * connected handler and then sets the static isFoundDevice flag. A disconnect does nothing.
 */
package app.ui.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import app.constants.AppConstants;

import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

import java.util.Iterator;

public class DemoBluetoothServiceListener implements BluetoothProfile.ServiceListener {

    public final ScenerySpotClusterActivity activity;

    public DemoBluetoothServiceListener(ScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        // Look for the expected headset among the connected devices
        Iterator<BluetoothDevice> iterator = proxy.getConnectedDevices().iterator();
        while (iterator.hasNext()) {
            BluetoothDevice device = iterator.next();
            device.getName();
            String address = device.getAddress();
            // TextUtils.equals compares the strings exactly, so the stored address must match
            // getAddress character for character, case included.
            if (TextUtils.equals(AppConstants.headsetAddress, address)) {
                ScenerySpotClusterActivity.onBluetoothConnected(activity);
                ScenerySpotClusterActivity.isFoundDevice = true;
            }
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
    }
}
