/*
 * Hides the soft keyboard for an EditText and detects the keyboard being shown or hidden by
 * watching how a view's bottom edge moves across layout changes. The orientation field is seeded
 * from AppContext at construction, shared by every listener this instance registers, and updated
 * on rotation.
 */
package app.network;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import util.context.AppContext;

public class KeyboardHelper {
    /**
     * Holds 1 for portrait and 2 otherwise; it is compared on each layout change to tell rotation
     * apart from keyboard resizing.
     */
    public int orientation = AppContext.isPortrait() ? 1 : 2;
    public InputMethodManager inputMethodManager;
    public final Context context;

    public KeyboardHelper(Context context) {
        this.context = context;
    }

    public synchronized void hideKeyboard(EditText editText) {
        // The input method service is looked up once and reused; synchronized keeps concurrent
        // first calls from racing on this field.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void listenKeyboard(View view, KeyboardListener listener) {
        if (view == null) {
            return;
        }

        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int screenHeight = AppContext.getScreenHeight();
                int newOrientation = AppContext.isPortrait() ? 1 : 2;
                // An orientation change also resizes the layout; skip it
                if (orientation != newOrientation) {
                    orientation = newOrientation;
                    return;
                }

                // Shifts of at most one fifth of the screen height are ignored; on a 2000-pixel
                // screen, the bottom must move by more than 400 pixels.
                int offset = screenHeight / 5;
                // A zero bottom on either side means no comparison is made. A bottom that rose by
                // more than the threshold reports the shrink as the keyboard height and skips the
                // hidden check.
                if (oldBottom != 0 && bottom != 0) {
                    if ((oldBottom - bottom) > offset) {
                        listener.onKeyboardShown(oldBottom - bottom);
                        return;
                    }
                }
                if (oldBottom != 0 && bottom != 0) {
                    if ((bottom - oldBottom) > offset) {
                        // Hidden is always reported with a height of 0.
                        listener.onKeyboardHidden(0);
                    }
                }
            }
        });
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
