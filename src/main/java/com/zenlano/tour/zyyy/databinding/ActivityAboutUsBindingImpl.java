/*
 * Finds the layout's views once, through mapBindings and the static id table, and passes them to
 * ActivityAboutUsBinding. The binding has no variables and observes no fields, so its only state
 * is mDirtyFlags: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Shared by every instance; maps view ids to slots 1 to 8 of the array mapBindings
        // returns, with slot 0 left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.google.android.material.R.id.layout, 1);
        sViewsWithIds.put(2131231205, 2);
        sViewsWithIds.put(2131232012, 3);
        sViewsWithIds.put(2131231246, 4);
        sViewsWithIds.put(2131231866, 5);
        sViewsWithIds.put(2131232020, 6);
        sViewsWithIds.put(2131231858, 7);
        sViewsWithIds.put(2131231125, 8);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) argument because Java allows no statement before a
        // constructor call; size 9 covers root slot 0 and the eight mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: floatPlayView
        // comes from slot 8 and contentLayout from slot 1. A cast that does not match the view in
        // the layout throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.zenlano.tour.zyyy.widget.FloatPlayView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
