/*
 * Switches status bar icons to dark on activity windows and makes the status bar transparent or
 * colored. On first use, applyStatusBarStyle tries the setMiuiDarkIcons reflection path for
 * certain RomUtils versions, then the setMeizuDarkIcons field path, then plain system UI flags. It
 * remembers the first one that worked in the static styleMode, so later calls go straight to it.
 * Both reflection paths swallow every exception and report failure through their boolean result.
 */
package app.network;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarHelper {
    public static int styleMode = 0;

    // 0 自动选择模式，1小米模式，2魅族模式，3原生模式
    @TargetApi(23)
    public static boolean setDarkIconsDefault(Window window, boolean darkIcon) {
        // Starts from the light-status-bar flag for dark icons, or LAYOUT_STABLE otherwise. It
        // then carries over each listed layout and fullscreen flag already set on the decor view,
        // so changing the icon color does not drop fullscreen or immersive state.
        int flag = darkIcon ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flag = addFlagIfSet(window, flag, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flag = addFlagIfSet(window, flag, View.SYSTEM_UI_FLAG_FULLSCREEN);
        flag = addFlagIfSet(window, flag, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        flag = addFlagIfSet(window, flag, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        flag = addFlagIfSet(window, flag, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flag = addFlagIfSet(window, flag, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        window.getDecorView().setSystemUiVisibility(flag);
        // For RomUtils version v9, the reflection path is also applied on top of the flags.
        if ("v9".equals(RomUtils.romVersion)) {
            setMiuiDarkIcons(window, darkIcon);
        }
        return true;
    }

    public static boolean setMeizuDarkIcons(Window window, boolean darkIcon) {
        boolean result = false;
        if (window != null) {
            // Default flags are applied first, so icons change even when the reflected fields are
            // absent; the result still reports only whether the field write succeeded.
            setDarkIconsDefault(window, darkIcon);
            try {
                WindowManager.LayoutParams e = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, hence the null target; the bit set being toggled
                // lives in this window's own attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(e);
                if (darkIcon) {
                    value |= bit;
                } else {
                    // Clears only this bit and leaves the other bits unchanged; for example, value
                    // 0b1010 with bit 0b0010 becomes 0b1000.
                    value &= ~bit;
                }

                meizuFlags.setInt(e, value);
                // The modified attributes take effect only once they are written back to the
                // window.
                window.setAttributes(e);
                result = true;
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    public static boolean setMiuiDarkIcons(Window window, boolean darkIcon) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the argument passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                // The two arguments act as value and mask: passing the flag as both sets it, while
                // passing 0 with the flag as mask clears only that bit.
                Method e = clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                if (darkIcon) {
                    e.invoke(window, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                } else {
                    e.invoke(window, new Object[]{Integer.valueOf(0), Integer.valueOf(darkModeFlag)});
                }
                result = true;
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Adds newFlag only when every bit of it is already set on the decor view; with visibility
     * 0b0110, newFlag 0b0100 is added and 0b1000 is not.
     */
    public static int addFlagIfSet(Window window, int currentFlags, int newFlag) {
        return (window.getDecorView().getSystemUiVisibility() & newFlag) == newFlag ? currentFlags | newFlag : currentFlags;
    }

    public static void setTransparentStatusBar(Activity activity, int backgroundColor, boolean isTransparent) {
        View target = activity.getWindow().getDecorView();
        // Lets the view apply insets normally, then zeroes only the top inset when transparent.
        // Content is laid out under the status bar, while the left, right and bottom insets are
        // kept.
        target.setOnApplyWindowInsetsListener((v, insets) -> {
            WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
            return defaultInsets.replaceSystemWindowInsets(defaultInsets.getSystemWindowInsetLeft(), isTransparent ? 0 : defaultInsets.getSystemWindowInsetTop(), defaultInsets.getSystemWindowInsetRight(), defaultInsets.getSystemWindowInsetBottom());
        });
        // Requests a fresh insets pass so the listener takes effect now rather than waiting for a
        // later one.
        ViewCompat.requestApplyInsets(target);
        Window window = activity.getWindow();
        // backgroundColor is a color resource ID, not a color value; it is resolved through the
        // activity's resources.
        window.setStatusBarColor(activity.getResources().getColor(backgroundColor));
    }

    public static boolean applyStatusBarStyle(Activity activity) {
        boolean result = false;
        // Tablets are left untouched, and styleMode is not updated.
        if (RomUtils.isTablet()) {
            return false;
        }
        switch (styleMode) {
            // Every path through this case sets styleMode to 1, 2 or 3, so after one completed
            // non-tablet call, it is never 0 again.
            case 0:
                //根据不同设备走默认前景色修改
                if ("v9".equals(RomUtils.romVersion)) {
                }
                //小米
                if ("v5".equals(RomUtils.romVersion) || "v6".equals(RomUtils.romVersion) || "v7".equals(RomUtils.romVersion) || "v8".equals(RomUtils.romVersion)) {
                    // For RomUtils versions v5 through v8, the reflection path is tried first; if
                    // it fails, control falls through to the next attempt.
                    if (setMiuiDarkIcons(activity.getWindow(), true)) {
                        styleMode = 1;
                        result = true;
                        break;
                    }
                }
                //魅族
                if (setMeizuDarkIcons(activity.getWindow(), true)) {
                    styleMode = 2;
                    result = true;
                    break;
                }
                setDarkIconsDefault(activity.getWindow(), true);
                styleMode = 3;
                result = true;
                break;
            // Cached modes repeat only the method that worked before; a later failure returns
            // false without falling back.
            case 1:
                //小米
                result = setMiuiDarkIcons(activity.getWindow(), true);
                break;
            case 2:
                //魅族
                result = setMeizuDarkIcons(activity.getWindow(), true);
                break;
            case 3:
                setDarkIconsDefault(activity.getWindow(), true);
                result = true;
                break;
            // Any other styleMode value returns false.
            default:
                break;
        }
        return result;
    }
}
