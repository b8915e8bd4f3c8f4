/*
 * Handles taps from the AI chat list on the tour guide screen by reading and writing the
 * activity's public fields and calling its methods directly. Question taps are checked first
 * against the activity's answering flag and then against the VIP check. Scenic-area taps either
 * open the area or show a permission dialog, which is created on the first such tap and reused
 * afterwards.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.network.ToastUtil;
import app.ui.dialog.PermissionDialog;

import com.zenlano.tour.zyyy.util.AppUtils;

import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;
import com.zenlano.tour.zyyy.ui.adapter.AiChatAdapter;

public class AiTourGuideAdapterListener implements AiChatAdapter.ViewClickListener {
    private final AiTourGuideActivity activity;

    public AiTourGuideAdapterListener(AiTourGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQuestionClick(String question) {
        // The tapped text is stored before the answering check, so a tap rejected with the toast
        // still replaces questionText.
        activity.questionText = question;
        if (activity.isAnswering) {
            ToastUtil.show("正在答复中，请稍后", Toast.LENGTH_SHORT);
            return;
        }
        // An empty question swaps the input bar for the send frame and sends nothing. A non-empty
        // one opens the VIP screen for non-VIP users, or calls sendUserMessage otherwise.
        if (TextUtils.isEmpty(question)) {
            activity.binding.inputBar.setVisibility(View.INVISIBLE);
            activity.binding.sendFrame.setVisibility(View.VISIBLE);
        } else if (!AppUtils.isVip()) {
            activity.startActivity(VipActivity.class);
        } else {
            activity.sendUserMessage();
        }
    }

    @Override
    public void onScenicIdClick(long scenicId) {
        if (AppUtils.isVip()) {
            AiTourGuideActivity.startScenicAreaActivity(activity, scenicId);
        } else {
            // The dialog and its listener are built once and kept on the activity, so later taps
            // reuse the same instance.
            if (activity.helper == null) {
                activity.helper = new PermissionDialog(activity);
                activity.helper.listener = new AiTourGuideActionListener(activity);
            }
            activity.helper.show();
        }
    }
}
