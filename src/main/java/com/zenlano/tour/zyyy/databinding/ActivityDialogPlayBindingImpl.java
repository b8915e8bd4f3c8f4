/*
 * Connects a 23-slot view array to the fields of ActivityDialogPlayBinding. mapBindings places the
 * root in slot 0 and each view listed in the id table in slots 1 to 22, and the private
 * constructor passes every slot to the superclass. Unlike the sibling bindings, this class
 * declares no root field of its own: slot 0 goes to the superclass as a BLConstraintLayout.
 * Rebinding is tracked by one lock-guarded dirty flag that executeBindings simply clears.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDialogPlayBindingImpl extends ActivityDialogPlayBinding  {

    /**
     * Twenty-two view ids map to slots 1 to 22, and no id is repeated.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231202, 1);
        sViewsWithIds.put(2131232004, 2);
        sViewsWithIds.put(2131231256, 3);
        sViewsWithIds.put(2131231984, 4);
        sViewsWithIds.put(2131231893, 5);
        sViewsWithIds.put(2131231578, 6);
        sViewsWithIds.put(2131230983, 7);
        sViewsWithIds.put(2131231328, 8);
        sViewsWithIds.put(2131231096, 9);
        sViewsWithIds.put(2131231268, 10);
        sViewsWithIds.put(2131231120, 11);
        sViewsWithIds.put(2131231243, 12);
        sViewsWithIds.put(2131230989, 13);
        sViewsWithIds.put(2131232049, 14);
        sViewsWithIds.put(2131231918, 15);
        sViewsWithIds.put(2131231118, 16);
        sViewsWithIds.put(2131231262, 17);
        sViewsWithIds.put(2131231351, 18);
        sViewsWithIds.put(2131231961, 19);
        sViewsWithIds.put(2131231344, 20);
        sViewsWithIds.put(2131231936, 21);
        sViewsWithIds.put(2131231978, 22);
    }

    /**
     * 23 slots are the 22 listed ids plus slot 0 for the root.
     */
    public ActivityDialogPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    /**
     * All 23 slots are forwarded, including bindings[0] as the third argument. The cast types must
     * match the views found at those slots, or construction throws ClassCastException.
     */
    private ActivityDialogPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.noober.background.view.BLConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[9]
            , (com.noober.background.view.BLFrameLayout) bindings[16]
            , (com.noober.background.view.BLFrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.noober.background.view.BLImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (com.noober.background.view.BLLinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (com.noober.background.view.BLLinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[14]
            );
        // rootLayout is inherited, not declared in this class. Clearing its tag removes the marker
        // mapBindings matched before the binding is stored on the root.
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so it turns the all-ones flag into 1 and asks for a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taking the instance lock keeps this write consistent with hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A pending rebind is any nonzero flag, so both the initial all-ones value and the value 1
        // count as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Every variable id is accepted and discarded, and the result is always true.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, because there are no binding expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
