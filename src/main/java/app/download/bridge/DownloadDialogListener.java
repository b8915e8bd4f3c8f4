package app.download.bridge;

import android.content.DialogInterface;

import app.download.api.sdk.dialog.DialogBuilder;
import app.download.api.sdk.model.DownloadModel;
import app.download.api.sdk.model.EventListener;
import app.download.api.sdk.model.EventModel;
import app.download.bridge.event.EventReporter;

/**
 * Callback for the landing-page download dialog. Each of the three outcomes reports an event.
 */
public class DownloadDialogListener implements DialogBuilder.OnClickCallback {

    public final LandingDownloadHelper owner;
    public final DownloadModel downloadModel;
    public final EventModel eventModel;
    public final EventListener eventListener;

    public DownloadDialogListener(LandingDownloadHelper ownerTask, DownloadModel downloadModel, EventModel logExtra, EventListener eventListener) {
        this.owner = ownerTask;
        this.downloadModel = downloadModel;
        this.eventModel = logExtra;
        this.eventListener = eventListener;
    }

    @Override
    public void onPositive(DialogInterface dialog) {
        // The download starts with source 2 before the confirm event is reported.
        this.owner.downloader.startDownload(this.downloadModel.getDownloadUrl(), this.downloadModel.getId(), 2,
                this.eventModel, this.eventListener);
        EventReporter.Holder.INSTANCE.reportWithModel("landing_download_dialog_confirm",
                this.downloadModel, this.eventModel, this.eventListener);
        dialog.dismiss();
    }

    @Override
    public void onNegative(DialogInterface dialog) {
        // Uses the same event name as onCancel, so reports cannot tell the two apart.
        EventReporter.Holder.INSTANCE.reportWithModel("landing_download_dialog_cancel",
                this.downloadModel, this.eventModel, this.eventListener);
        dialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reports the event but does not dismiss, unlike the two button handlers.
        EventReporter.Holder.INSTANCE.reportWithModel("landing_download_dialog_cancel",
                this.downloadModel, this.eventModel, this.eventListener);
    }
}
