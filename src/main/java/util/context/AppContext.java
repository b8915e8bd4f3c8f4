package util.context;

import android.content.Context;

import com.blankj.utilcode.util.ScreenUtils;
import com.zenlano.tour.zyyy.MyApplication;

/**
 * The application context and the screen size, for code that has no context of its own.
 */
public class AppContext {
    public static Context getContext() {
        return MyApplication.getInstance();
    }

    public static boolean isPortrait() {
        return ScreenUtils.isPortrait();
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }
}
