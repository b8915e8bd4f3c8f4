/*
 * Shows toasts from any thread by posting to the main looper, keeping one live toast at a time and
 * styling it from static settings. Each show cancels the previous toast, makes a new one, applies
 * any text colour, size, background and gravity that differ from their unset sentinels, and then
 * shows it. On API level 25 the toast view's context is swapped by reflection for ToastContext.
 * Its window manager wraps the real one and logs exceptions from addView instead of letting them
 * out.
 */
package app.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import util.context.AppContext;

import java.lang.reflect.Field;

public final class ToastUtil {

    /**
     * Bound to the main looper so that show can be called from background threads such as the
     * stream readers.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The last toast shown; it is only read and written inside the posted runnables, so always on
     * the main thread.
     */
    public static Toast toast;

    /**
     * -1 means unset for these and for backgroundRes and textSize. setGravity runs if any of the
     * three is set, and then receives -1 for those left unset.
     */
    public static int gravity = -1;
    public static int xOffset = -1;
    public static int yOffset = -1;
    // -16777217 表示未设置颜色
    public static int backgroundColor = -16777217;
    public static int backgroundRes = -1;
    public static int textColor = -16777217;
    public static int textSize = -1;

    public static void show(@NonNull final CharSequence text, final int duration) {
        mainHandler.post(new Runnable() {
            @SuppressLint("ShowToast")
            @Override
            public void run() {
                // Cancelling first stops toasts from queueing up behind each other when show is
                // called in quick succession.
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(AppContext.getContext(), "", duration);
                toast.setText(text);
                // When the toast has no view or no message TextView, all styling is skipped and
                // only text, gravity and duration apply.
                if (toast.getView() != null && toast.getView().findViewById(android.R.id.message) != null) {
                    TextView tvMessage = toast.getView().findViewById(android.R.id.message);
                    if (textColor != -16777217) {
                        tvMessage.setTextColor(textColor);
                    }
                    if (textSize != -1) {
                        tvMessage.setTextSize(textSize);
                    }
                    // A background resource wins over backgroundColor; the message's own
                    // background is made transparent so that the resource shows through.
                    if (backgroundRes != -1) {
                        toast.getView().setBackgroundResource(backgroundRes);
                        tvMessage.setBackgroundColor(Color.TRANSPARENT);
                    } else if (backgroundColor != -16777217) {
                        View toastView = toast.getView();
                        Drawable tvBg = toastView.getBackground();
                        Drawable msgBg = tvMessage.getBackground();
                        // The colour is tinted onto whichever background drawable exists, which
                        // keeps its shape. When both exist the message background is cleared so
                        // only the outer one shows. Only when neither has a drawable is a plain
                        // colour set on the view.
                        if (tvBg != null && msgBg != null) {
                            tvBg.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                            tvMessage.setBackgroundColor(Color.TRANSPARENT);
                        } else if (tvBg != null) {
                            tvBg.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                        } else if (msgBg != null) {
                            msgBg.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                        } else {
                            toastView.setBackgroundColor(backgroundColor);
                        }
                    }
                }
                if (gravity != -1 || xOffset != -1 || yOffset != -1) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                // API 25 only: the private View field mContext is replaced, and any failure is
                // printed while the toast still shows.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    try {
                        Field mContext = View.class.getDeclaredField("mContext");
                        mContext.setAccessible(true);
                        mContext.set(toast.getView(), new ToastContext());
                    } catch (Throwable ignored) {
                        ignored.printStackTrace();
                    }
                }
                toast.show();
            }
        });
    }

    public static void showLong(@NonNull final CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /**
     * 显示Toast
     *
     * @param id 资源id
     */
    public static void showResource(@StringRes int id) {
        Resources resources = AppContext.getContext().getResources();
        CharSequence text = resources.getText(id);
        // Turning the text into a String drops any styled spans the resource text had.
        show(text.toString(), Toast.LENGTH_SHORT);
    }

    /**
     * 显示Toast
     */
    public static void showShort(@NonNull final CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * 相对于 Toast 的上下文
     */
    public static final class ToastContext extends ContextWrapper {

        public ToastContext() {
            super(AppContext.getContext());
        }

        /**
         * Only the window service is wrapped; every other service comes from the app context.
         */
        @Override
        public Object getSystemService(@NonNull String name) {
            if (Context.WINDOW_SERVICE.equals(name)) {
                return new WindowManagerWrapper((WindowManager) getBaseContext().getSystemService(name));
            }
            return super.getSystemService(name);
        }

        @Override
        public Context getApplicationContext() {
            // Returns itself, so code that asks for the application context also gets the wrapped
            // window manager.
            return this;
        }

        /**
         * Passes each call straight to the real window manager; only addView guards against
         * exceptions.
         */
        public static final class WindowManagerWrapper implements WindowManager {

            /**
             * WindowManager 的委托实现
             */
            public final WindowManager delegate;

            public WindowManagerWrapper(WindowManager base) {
                delegate = base;
            }

            @Override
            public void addView(View view, ViewGroup.LayoutParams params) {
                try {
                    // A BadTokenException is logged with its message only, any other throwable
                    // with its stack trace, and in both cases the caller sees no exception.
                    delegate.addView(view, params);
                } catch (BadTokenException e) {
                    Log.e("WindowManagerWrapper", e.getMessage());
                } catch (Throwable throwable) {
                    Log.e("WindowManagerWrapper", "[addView]", throwable);
                }
            }

            @Override
            public Display getDefaultDisplay() {
                return delegate.getDefaultDisplay();
            }

            @Override
            public void removeView(View view) {
                delegate.removeView(view);
            }

            @Override
            public void removeViewImmediate(View view) {
                delegate.removeViewImmediate(view);
            }

            @Override
            public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
                delegate.updateViewLayout(view, params);
            }

            @Override
            public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
                delegate.requestAppKeyboardShortcuts(receiver, deviceId);
            }

            @Override
            public Region getCurrentImeTouchRegion() {
                return delegate.getCurrentImeTouchRegion();
            }
        }
    }

}
