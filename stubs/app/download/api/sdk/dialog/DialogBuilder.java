package app.download.api.sdk.dialog;

import android.content.DialogInterface;

/** Stand-in for the ad SDK's download dialog builder: only its click callback is used. */
public class DialogBuilder {
    public interface OnClickCallback {
        void onPositive(DialogInterface dialog);

        void onNegative(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }
}
