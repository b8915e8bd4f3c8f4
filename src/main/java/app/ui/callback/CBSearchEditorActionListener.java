/*
 * Forwards editor actions from the search field to CBSearchActivity, passing only the action id;
 * the boolean the activity returns decides whether the action counts as handled.
 */
package app.ui.callback;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zenlano.tour.zyyy.ui.activity.CBSearchActivity;

public class CBSearchEditorActionListener implements TextView.OnEditorActionListener {

    public final CBSearchActivity activity;

    public CBSearchEditorActionListener(CBSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return activity.onEditorAction(actionId);
    }
}
