package app.ui.dialog;

import androidx.viewpager.widget.ViewPager;

import com.zenlano.tour.zyyy.widget.dialog.ScenicSpotDialog;

/**
 * Keeps the spot dialog's tabs in step with the pager: page 0 play, page 1 text.
 */
public class SpotPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ScenicSpotDialog dialog;

    public SpotPageChangeListener(ScenicSpotDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            ScenicSpotDialog.showPlayPage(dialog);
        } else {
            ScenicSpotDialog.showTextPage(dialog);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
