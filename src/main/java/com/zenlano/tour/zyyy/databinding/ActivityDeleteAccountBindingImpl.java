/*
 * Fills the six view fields of ActivityDeleteAccountBinding from a view tree. A static id-to-slot
 * table feeds mapBindings, and slot 0 becomes rootLayout. A dirty flag under the instance lock
 * tracks whether a rebind is pending, and a rebind only resets that flag.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;

public class ActivityDeleteAccountBindingImpl extends ActivityDeleteAccountBinding  {

    /**
     * Maps six view ids to slots 1 to 6. Slot 0 is reserved for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(2131231205, 2);
        sViewsWithIds.put(2131231277, 3);
        sViewsWithIds.put(2131231918, 4);
        sViewsWithIds.put(2131231890, 5);
        sViewsWithIds.put(2131231125, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * 7 slots are the 6 mapped ids plus the root in slot 0.
     */
    public ActivityDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * Slots reach the superclass in field order, not slot order. For example, playView receives
     * bindings[6] and relativeLayout receives bindings[1].
     */
    private ActivityDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenlano.tour.zyyy.widget.FloatPlayView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.noober.background.view.BLImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flag starts with every bit set, and this call replaces it with 1 and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against the reads in hasPendingBindings and the reset in
        // executeBindings.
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
                // Reports true for every variable id and stores nothing.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is updated. Resetting the flag to 0 makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
