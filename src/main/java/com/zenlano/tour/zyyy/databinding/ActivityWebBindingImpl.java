/*
 * Binds the web screen layout to ActivityWebBinding with no variables. mapBindings fills 5 slots,
 * with the root in slot 0, and the constructor passes the root on as the parent's linearLayout
 * field, so there is no separate mboundView0. Rebinding only sets and clears mDirtyFlags.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slot 1 is the view with the Material library's layout id, which becomes the parent's
        // relativeLayout.
        viewIdMap.put(com.google.android.material.R.id.layout, 1);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.backImageView, 2);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.titleTextView, 3);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.container, 4);
    }

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover the root at 0 and ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (container) is the first argument, and slot 0, the root, goes in as linearLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // The root is reached through the parent field here, and its tag is cleared after mapping.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 after its all-ones initializer and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock its writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
