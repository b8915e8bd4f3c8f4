/*
 * Fills the four fields of ActivityHeadsetSetting2Binding from a five-slot array built by
 * mapBindings. The root is taken from slot 0 and the other views from slots 1 to 4. A dirty flag
 * under the instance lock marks pending work, and executeBindings only clears it.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;

public class ActivityHeadsetSetting2BindingImpl extends ActivityHeadsetSetting2Binding  {

    /**
     * Slot 1 is the first entry here, and R.id.layout from the material library's R class maps to
     * slot 2.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231240, 1);
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(2131231205, 3);
        sViewsWithIds.put(2131231233, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityHeadsetSetting2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots are the 4 mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityHeadsetSetting2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields follow argument order. For example, firstImageView takes bindings[3],
        // thirdImageView takes bindings[1], and relativeLayout takes bindings[2], the R.id.layout
        // slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's marker tag and then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones initial flag becomes 1, and a rebind is queued.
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
                // Accepts every id and returns true without keeping the value.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag. No view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
