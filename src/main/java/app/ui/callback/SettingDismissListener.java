/*
 * Closes the settings screen when the logout dialog reports its callback. It hides the floating
 * player view, dismisses the dialog passed in and finishes SettingActivity.
 */
package app.ui.callback;

import app.ui.dialog.LogoutDialog;

import com.zenlano.tour.zyyy.databinding.ActivitySettingBinding;
import com.zenlano.tour.zyyy.ui.activity.SettingActivity;

public class SettingDismissListener implements LogoutDialog.OnLogoutListener {

    public final SettingActivity settingActivity;

    public final LogoutDialog dialog;

    public SettingDismissListener(SettingActivity settingActivity, LogoutDialog logoutDialog) {
        this.settingActivity = settingActivity;
        this.dialog = logoutDialog;
    }

    @Override
    public void closeSettings() {
        ((ActivitySettingBinding) SettingActivity.bindingOf(settingActivity)).floatPlayView.setVisibility(android.view.View.GONE);
        // The dialog is dismissed before finish so its window does not outlive the activity that
        // shows it.
        dialog.dismiss();
        settingActivity.finish();
    }

}
