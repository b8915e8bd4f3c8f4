/*
 * Dialog button handler that flags the activity, then opens this app's details page in system
 * settings. The button id it receives is not checked, so every button it is attached to behaves
 * the same.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenlano.tour.zyyy.ui.activity.CityActivity;

public class CityPermissionClickListener implements DialogInterface.OnClickListener {

    public final CityActivity activity;

    public CityPermissionClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Open this app's system settings page
        activity.needLocationOnRestart = true;
        // The flag is set on the activity before the settings page starts, so it is already true
        // when the user comes back.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        // The package: URI built from getPackageName selects this app's own settings entry.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(268435456);
        intent.addFlags(1073741824);
        intent.addFlags(8388608);
        activity.startActivity(intent);
    }
}
