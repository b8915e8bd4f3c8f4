/*
 * Cancels Bluetooth discovery on the activity's adapter whenever the dialog this listener is
 * attached to closes, whatever closed it, so scanning stops with the dialog.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

public class DemoBluetoothDismissListener implements DialogInterface.OnDismissListener {

    public final ScenerySpotClusterActivity activity;

    public DemoBluetoothDismissListener(ScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.bluetoothAdapter.cancelDiscovery();
    }
}
