/*
 * Keeps a lazily created singleton with a shared static stack of activities, and lets callers
 * finish one activity, finish every stacked activity, or finish them all and then restart the
 * process. getInstance must run before finishAll or restartApp, because it is the only shown place
 * that creates activityStack.
 */
package app.network;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Stack;

public class AppManager {
    public static volatile AppManager instance = null;
    public static Stack<Activity> activityStack;

    /**
     * Double-checked locking on the class; the stack is created inside the same locked block as
     * the instance.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                    activityStack = new Stack<>();
                }
            }
        }
        return instance;
    }

    /**
     * Finishes all stacked activities, then asks ActivityManager to restart the package. When
     * finishAll is false, the finally block ends the process with exit code 0 whether or not the
     * restart succeeded. When it is true, the process keeps running.
     */
    public void restartApp(Context context, Boolean finishAll) {
        try {
            finishAll();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            manager.restartPackage(context.getPackageName());
        } catch (Exception e) {
            if (!finishAll) {
                System.exit(0);
            }
        } finally {
            if (!finishAll) {
                System.exit(0);
            }
        }
    }

    /**
     * Removal happens only when the activity is on the stack, so an activity that was never pushed
     * is still finished.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            if (activityStack != null && !activityStack.isEmpty() && activityStack.contains(activity)) {
                activityStack.remove(activity);
            }
            activity.finish();
        }
    }

    /**
     * Uses index access because Stack is a Vector. The stack is cleared only after finish has been
     * called on each non-null entry.
     */
    public void finishAll() {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }
}
