/*
 * Handles a long press on a chat bubble. It stores the bubble text as ttsPara and places llPopup
 * just below the pressed bubble. The bubble is found from the RecyclerView holder at the pressed
 * adapter position, and question rows (PlayViewHolder) and answer rows (AnswerViewHolder) take the
 * same path. Only question rows get an extra 12dp gap. In both cases the popup is then clamped
 * against the activity's listHeight.
 */
package app.ui.callback;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.zenlano.tour.zyyy.util.AppUtils;

import com.zenlano.tour.zyyy.databinding.ActivityDialogPlayBinding;
import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;
import com.zenlano.tour.zyyy.ui.adapter.PlayChatAdapter;

public class PlayDialogItemClickHandler implements PlayChatAdapter.OnViewClickListener {
    public final PlayDialogActivity activity;

    public PlayDialogItemClickHandler(PlayDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextLongClick(String str, int position) {
        // ttsPara is set before any layout check, so it changes even when the popup cannot be
        // placed.
        activity.ttsPara = str;
        if (activity.chatAdapter.getItemCount() > 0) {
            ActivityDialogPlayBinding binding = (ActivityDialogPlayBinding) activity.binding;
            // findViewHolderForAdapterPosition returns null for a row that is not laid out. In
            // that case neither branch runs and the popup keeps its old state.
            RecyclerView.ViewHolder viewHolder = binding.chatRecyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null && viewHolder instanceof PlayChatAdapter.PlayViewHolder) {
                PlayChatAdapter.PlayViewHolder playViewHolder = (PlayChatAdapter.PlayViewHolder) viewHolder;
                Rect orgRect = new Rect();
                playViewHolder.guideText.getGlobalVisibleRect(orgRect);
                binding.llPopup.setY(orgRect.bottom + SizeUtils.dp2px(12.0F));
                binding.llPopup.setVisibility(View.VISIBLE);
                // This is a fixed 100dp allowance for the popup, in pixels. For example, at
                // density 3 it is 300px, so with listHeight 1800 a popup at Y 1600 gives 1900 >
                // 1800 and is moved up to 1500.
                int statusBarHeight = AppUtils.dp2px(activity, 100.0F);
                // keep the popup inside the list area
                if (binding.llPopup.getY() + statusBarHeight > activity.listHeight) {
                    binding.llPopup.setY(activity.listHeight - statusBarHeight);
                }
            }

            if (viewHolder != null && viewHolder instanceof PlayChatAdapter.AnswerViewHolder) {
                PlayChatAdapter.AnswerViewHolder playViewHolder = (PlayChatAdapter.AnswerViewHolder) viewHolder;
                Rect orgRect = new Rect();
                playViewHolder.answerText.getGlobalVisibleRect(orgRect);
                // Answer bubbles put the popup directly at the text's bottom edge, without the
                // 12dp offset used for questions.
                binding.llPopup.setY(orgRect.bottom);
                binding.llPopup.setVisibility(View.VISIBLE);
                int statusBarHeight = AppUtils.dp2px(activity, 100.0F);
                if (binding.llPopup.getY() + statusBarHeight > activity.listHeight) {
                    binding.llPopup.setY(activity.listHeight - statusBarHeight);
                }
            }
        }
    }
}
