/*
 * Connects an inflated view tree to the eleven fields of ActivityHeadsetSettingBinding.
 * mapBindings builds a twelve-slot array from the id table, the constructor keeps slot 0 as
 * rootLayout, and it passes slots 1 to 11 to the superclass. invalidateAll marks the binding dirty
 * and schedules executeBindings, which only clears the mark because no data is bound.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;

public class ActivityHeadsetSettingBindingImpl extends ActivityHeadsetSettingBinding  {

    /**
     * Eleven view ids map to slots 1 to 11. R.id.layout comes from the material library's R class
     * and maps to slot 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(2131231205, 2);
        sViewsWithIds.put(2131231231, 3);
        sViewsWithIds.put(2131231927, 4);
        sViewsWithIds.put(2131231980, 5);
        sViewsWithIds.put(2131231560, 6);
        sViewsWithIds.put(2131231880, 7);
        sViewsWithIds.put(2131231562, 8);
        sViewsWithIds.put(2131231897, 9);
        sViewsWithIds.put(2131231568, 10);
        sViewsWithIds.put(2131232011, 11);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityHeadsetSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the 11 table entries plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityHeadsetSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Position in this list, not slot number, chooses the field. For example, blRelativeLayout
        // receives bindings[6], secondBlRelativeLayout receives bindings[8] and
        // thirdBlRelativeLayout receives bindings[10].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.noober.background.view.BLRelativeLayout) bindings[6]
            , (com.noober.background.view.BLRelativeLayout) bindings[8]
            , (com.noober.background.view.BLRelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the marker tag first lets setRootTag store this binding on the root without
        // conflict.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones flag drops to 1 and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write in order with hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so the flag stays pending until executeBindings
            // resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Returns true for every id and discards the value.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The rebind sets no view values. Resetting to 0 ends the pending state until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
