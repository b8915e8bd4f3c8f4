/*
 * Builds the concrete rectify-screen binding from an eleven-slot view array. viewIdMap gives ten
 * view ids slots 1 to 10, and the private constructor casts those slots into the base class fields
 * and slot 0 into rootLayout, then tags the root and marks the binding dirty. invalidateAll,
 * executeBindings and hasPendingBindings share only dirtyFlags, each touching it under the
 * object's lock.
 */
package com.zenlano.tour.zyyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * 纠错页的显示实现绑定。
 */
public class ActivityRectifyBindingImpl extends ActivityRectifyBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // R is imported from the material library, so this is that library's layout id; slot 1
        // ends up as submitLayout.
        viewIdMap.put(R.id.layout, 1);
        viewIdMap.put(2131231205, 2);
        viewIdMap.put(2131232012, 3);
        viewIdMap.put(2131231359, 4);
        viewIdMap.put(2131232004, 5);
        viewIdMap.put(2131231540, 6);
        viewIdMap.put(2131231099, 7);
        viewIdMap.put(2131231095, 8);
        viewIdMap.put(2131231117, 9);
        // Slot 10 is the highest, which is why mapBindings below is given 11.
        viewIdMap.put(2131232006, 10);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * -1 until construction calls invalidateAll, then 1 until executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    /**
     * 初始化纠错页的实现绑定。
     */
    public ActivityRectifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdMap));
    }

    /**
     * 按映射出的视图数组初始化绑定。
     */
    private ActivityRectifyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // extraInput comes from slot 8 and issueInput from slot 7, the reverse of their order in the
        // map. Keep each slot matched to its field when editing. A cast that does not match the
        // view at a slot throws at construction.
        super(bindingComponent, view,
                0, (BLEditText) bindings[8], (BLEditText) bindings[7], (FrameLayout) bindings[9], (ImageView) bindings[2], (RelativeLayout) bindings[1], (BLLinearLayout) bindings[4], (RecyclerView) bindings[6], (TextView) bindings[5], (BLTextView) bindings[10], (TextView) bindings[3]);

        // Slot 0 is the root and must be a ConstraintLayout for this cast.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no bound expressions, so clearing the flag is the whole pass.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is raised before a pass is requested, so hasPendingBindings reports true until
        // that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variable; any id answers true with dirtyFlags untouched.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed up is 0, so no change is
        // handled.
        return false;
    }
}
