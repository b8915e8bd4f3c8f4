/*
 * Binds the splash layout's fourteen views to the parent ActivitySplashBinding without any
 * variables. mapBindings walks the view tree and uses viewIdMap to put views with ids from
 * backgroundImageView to closeFrameLayout into slots 1 to 13. The root RelativeLayout fills slot 0
 * and is held here as mboundView0. Binding state is one dirty flag that invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slot values run 1 to 13 in this order, and the super call below reads each slot by these
        // numbers.
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.backgroundImageView, 1);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.closeImageView, 2);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.contentTextView, 3);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.avoidBlurReminderTextView, 4);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.useBlurReminderTextView, 5);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.agreeTxtBtn, 6);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.disagreeTxtBtn, 7);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.closeTextView, 8);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.continueUseTextView, 9);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.thinkTextView, 10);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.textView, 11);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.useAiTextView, 12);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.closeFrameLayout, 13);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the largest slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, not the slots. closeFrameLayout (slot 13) is the
        // third argument, agreeTxtBtn (slot 6) the ninth and disagreeTxtBtn (slot 7) the last. A
        // cast that does not match the layout's view class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's tag now that mapping has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be fetched from the view later.
        setRootTag(root);
        // After the all-ones initializer, this leaves mDirtyFlags at 0x1 and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial all-ones value, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since no expression needs applying.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
