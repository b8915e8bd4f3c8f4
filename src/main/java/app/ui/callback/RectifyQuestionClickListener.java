/*
 * Single-choice handler for the question list. A tap stores the position as the adapter's selected
 * position, rebinds every row, and records the question at that position as the activity's
 * feedbackType.
 */
package app.ui.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.ui.activity.RectifyActivity;
import com.zenlano.tour.zyyy.ui.adapter.QuestionAdapter;

public class RectifyQuestionClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final RectifyActivity activity;

    public RectifyQuestionClickListener(RectifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        QuestionAdapter questionAdapter = activity.questionAdapter;
        questionAdapter.selectedPosition = position;
        questionAdapter.notifyDataSetChanged();
        // position indexes questionList, so that list must keep the adapter's order.
        activity.feedbackType = activity.questionList.get(position);
    }
}
