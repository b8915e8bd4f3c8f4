/*
 * Connects the X5 web view layout to ActivityX5webviewBinding without variables. mapBindings fills
 * 6 slots from viewIdMap, the root ConstraintLayout lands in slot 0, and it is passed to the
 * parent as constraintLayout. The only binding state is mDirtyFlags, set to 0x1 by invalidateAll
 * and cleared by executeBindings.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityX5webviewBindingImpl extends ActivityX5webviewBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slot 1 is the view with the Material library's layout id, stored as relativeLayout.
        viewIdMap.put(com.google.android.material.R.id.layout, 1);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.backBlImageView, 2);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.webTitleTextView, 3);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.webView, 4);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.progressBar, 5);
    }

    public ActivityX5webviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and the five listed ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private ActivityX5webviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: slot 2 (backBlImageView) first, then slot 1, the
        // root from slot 0, slot 5 (progressBar), slot 3 (webTitleTextView) and slot 4 (webView).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.zenlano.tour.zyyy.x5.X5WebView) bindings[4]
            );
        // Clears the root's tag once mapping is done.
        this.constraintLayout.setTag(null);
        // Records this binding on the root for later lookup.
        setRootTag(root);
        // Drops mDirtyFlags from its all-ones initial value to 0x1 and requests a rebind.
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
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the call always reports success without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so false is returned for every change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
