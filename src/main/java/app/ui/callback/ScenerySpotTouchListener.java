/*
 * Drives the bottom sheet's height from drag gestures. The touch baseline and the starting height
 * are kept in activity fields, so the DOWN, MOVE and UP phases of one gesture share them.
 */
package app.ui.callback;

import android.view.MotionEvent;
import android.view.View;

import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

/**
 * 景区专题底部面板的触摸监听器：
 * - DOWN：记录触摸基线
 * - MOVE：计算拖拽增量 → 更新面板高度
 * - UP/CANCEL：根据 fling 阈值决定展开/折叠方向，或回弹到最近状态
 */
public class ScenerySpotTouchListener implements View.OnTouchListener {
    private final ScenerySpotClusterActivity activity;
    public ScenerySpotTouchListener(ScenerySpotClusterActivity activity) { this.activity = activity; }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the sheet is animating, every event is consumed and ignored, so a drag cannot
        // interfere with the animation.
        if (activity.sheetAnimating) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.touchStartY       = event.getRawY();
                activity.sheetStartHeight  = activity.binding.rootLayout.getHeight();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy   = activity.touchStartY - event.getRawY(); // 向上为正
                // The new height is the starting height plus the upward drag. For example, a start
                // of 600 with the finger 150 px higher gives 750.
                int   newH = (int) (activity.sheetStartHeight + dy);
                activity.setPanelHeight(newH);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // totalDy has the opposite sign to the MOVE delta: positive means the finger went
                // down, so direction 1 is a downward drag. A drag of exactly swipeThreshold counts
                // as small and snaps.
                float totalDy = event.getRawY() - activity.touchStartY;
                if (Math.abs(totalDy) > activity.swipeThreshold) {
                    int direction = totalDy > 0 ? 1 : -1;
                    activity.flingPanel(direction);
                } else {
                    int currentH = activity.binding.rootLayout.getHeight();
                    activity.snapPanelToNearest(currentH);
                }
                return true;
            }
        }
        // Any action not listed above returns false and is not consumed.
        return false;
    }
}
