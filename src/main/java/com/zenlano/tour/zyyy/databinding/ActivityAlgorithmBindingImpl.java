/*
 * Looks up the four views of its layout once, through mapBindings and the static id table, and
 * passes them to ActivityAlgorithmBinding. With no variables or observed fields, its only state is
 * mDirtyFlags, which invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAlgorithmBindingImpl extends ActivityAlgorithmBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.google.android.material.R.id.layout, 1);
        sViewsWithIds.put(2131231205, 2);
        sViewsWithIds.put(2131232012, 3);
        sViewsWithIds.put(2131231125, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityAlgorithmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is root slot 0 plus the four mapped slots 1 to 4; the lookup sits in the
        // this(...) argument because Java permits no statement before a constructor call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityAlgorithmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the parent's parameters, not slot order: floatPlayView from slot 4,
        // imageView from slot 2, contentLayout from slot 1 and titleText from slot 3.
        super(bindingComponent, root, 0
            , (com.zenlano.tour.zyyy.widget.FloatPlayView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Only the flags are reset and no view is written, since nothing in this binding depends
        // on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
