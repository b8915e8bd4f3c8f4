/*
 * Finds the views of its layout once, through mapBindings and the static id table, and hands them
 * to ActivityAiTourGuideBinding in that class's parameter order. The binding declares no variables
 * and observes no fields, so its whole state is mDirtyFlags: invalidateAll sets it to 1 and asks
 * for a rebind, executeBindings only clears it, and hasPendingBindings reports true until that
 * clear happens.
 */
package com.zenlano.tour.zyyy.databinding;

import com.zenlano.tour.zyyy.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAiTourGuideBindingImpl extends ActivityAiTourGuideBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots 2 through 22. Slot 0 is the root, and slot 1 has no id
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        // The material layout id fills slot 2, which is passed up as contentLayout.
        sViewsWithIds.put(com.google.android.material.R.id.layout, 2);
        sViewsWithIds.put(2131231205, 3);
        sViewsWithIds.put(2131231202, 4);
        sViewsWithIds.put(2131232012, 5);
        sViewsWithIds.put(2131231578, 6);
        sViewsWithIds.put(2131232060, 7);
        sViewsWithIds.put(2131230983, 8);
        sViewsWithIds.put(2131231328, 9);
        sViewsWithIds.put(2131231096, 10);
        sViewsWithIds.put(2131231268, 11);
        sViewsWithIds.put(2131231120, 12);
        sViewsWithIds.put(2131231243, 13);
        sViewsWithIds.put(2131230989, 14);
        sViewsWithIds.put(2131232049, 15);
        sViewsWithIds.put(2131231918, 16);
        sViewsWithIds.put(2131231118, 17);
        sViewsWithIds.put(2131231262, 18);
        sViewsWithIds.put(2131231352, 19);
        sViewsWithIds.put(2131231351, 20);
        sViewsWithIds.put(2131231961, 21);
        // R.id.location_permission_layout fills slot 22, the last argument, passed up as
        // locationPermissionLayout.
        sViewsWithIds.put(R.id.location_permission_layout, 22);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAiTourGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 23 covers slot 0, slot 1, the twenty mapped slots 2 through 21 and slot 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private ActivityAiTourGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order rather than slot order, so
        // topLayout comes from slot 8 and backImage from slot 4; any cast that does not match the
        // actual view in the layout throws ClassCastException. The 0 means no observable fields
        // are tracked, which is why onFieldChange can return false for every call.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (com.noober.background.view.BLFrameLayout) bindings[17]
            , (com.noober.background.view.BLFrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (com.noober.background.view.BLImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.noober.background.view.BLLinearLayout) bindings[9]
            , (com.noober.background.view.BLLinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (com.zenlano.tour.zyyy.widget.pullableview.PullToRefreshLayout) bindings[1]
            , (com.zenlano.tour.zyyy.widget.pullableview.PullableRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id entry, so refreshLayout can only have been found through its tag; that
        // tag is cleared after lookup, as the root's is.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last replaces the all-ones initial flag value with 1 and requests
        // the first rebind once every field is set.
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
        // Nothing is stored; the method returns true for any id and value, including null.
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
