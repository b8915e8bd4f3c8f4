/*
 * Fills the fields of ActivityFeedbackBinding from an inflated tree. An id table gives mapBindings
 * nine slots, with slot 0 kept as the RelativeLayout root. Calls to invalidateAll mark the binding
 * dirty under the instance lock and schedule executeBindings. executeBindings only marks it clean,
 * because nothing in the layout is bound to data.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    /**
     * Assigns slots 1 to 8 to eight view ids. Slot 0 is filled from the root, not from this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231205, 1);
        sViewsWithIds.put(2131232012, 2);
        sViewsWithIds.put(2131231096, 3);
        sViewsWithIds.put(2131231928, 4);
        sViewsWithIds.put(2131231094, 5);
        sViewsWithIds.put(2131232006, 6);
        sViewsWithIds.put(2131231926, 7);
        sViewsWithIds.put(2131231125, 8);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are the 8 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * The mapping from slot to field follows argument position. For example, blEditText takes
     * bindings[5] and thirdTextView takes bindings[2].
     */
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLEditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (com.zenlano.tour.zyyy.widget.FloatPlayView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The marker tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves the all-ones initial flag to 1 and queues a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs this write with the read in hasPendingBindings and the reset in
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
                // Returns true for any id and keeps no reference to the value.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A rebind here sets no view properties. It only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
