/*
 * Starts a city search from the keyboard. On any editor action it trims the search box text into
 * the activity's keyword; empty text is ignored, and on the search action it shows the loading
 * overlay, restarts paging at page 1 and runs searchCity.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zenlano.tour.zyyy.databinding.ActivityCityBinding;
import com.zenlano.tour.zyyy.ui.activity.CityActivity;

public class CityEditorActionListener implements TextView.OnEditorActionListener {

    public final CityActivity activity;

    public CityEditorActionListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.keyword = activity.binding.searchInput.getText().toString().trim();
        // Blank or all-space input returns false without searching, leaving the event unhandled.
        if (TextUtils.isEmpty(activity.keyword)) {
            return false;
        }
        // 3 is the IME search action
        if (actionId == 3) {
            activity.showLoadingOverlay();
            // A new keyword always restarts from the first page, even if earlier pages were loaded
            // for another keyword.
            activity.page = 1;
            activity.searchCity();
            return true;
        }
        return false;
    }
}
