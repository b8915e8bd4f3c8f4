/*
 * Connects an inflated view tree to the fields of ActivityCityBinding. A static table maps view
 * ids to slot numbers, mapBindings fills a 22-slot array from the tree, and the private
 * constructor passes slots 1 to 21 to the superclass while keeping slot 0 as rootLayout. A single
 * dirty flag, guarded by the instance lock, records whether a rebind is pending. executeBindings
 * only clears that flag, because no variables or observable fields are bound.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;

public class ActivityCityBindingImpl extends ActivityCityBinding  {

    /**
     * Each key is a view id and each value is its slot in the array built by mapBindings. Slot 0
     * is not listed because the constructor reads the root from it.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(2131231205, 2);
        sViewsWithIds.put(2131231098, 3);
        sViewsWithIds.put(2131231991, 4);
        sViewsWithIds.put(2131232060, 5);
        sViewsWithIds.put(2131231576, 6);
        sViewsWithIds.put(2131231577, 7);
        sViewsWithIds.put(2131231911, 8);
        sViewsWithIds.put(2131231632, 9);
        sViewsWithIds.put(2131231585, 10);
        sViewsWithIds.put(2131231116, 11);
        sViewsWithIds.put(2131230993, 12);
        sViewsWithIds.put(2131230984, 13);
        sViewsWithIds.put(2131231211, 14);
        sViewsWithIds.put(2131231879, 15);
        sViewsWithIds.put(2131231970, 16);
        sViewsWithIds.put(2131231540, 17);
        sViewsWithIds.put(2131231324, 18);
        sViewsWithIds.put(2131231999, 19);
        sViewsWithIds.put(2131231125, 20);
        sViewsWithIds.put(2131231352, 21);
    }
    /**
     * Holds the view from slot 0, which is kept here instead of being passed to the superclass.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The slot count of 22 is the 21 mapped ids plus slot 0. The null argument means no included
     * layouts are mapped.
     */
    public ActivityCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    /**
     * The argument order, not the slot number, decides which superclass field gets each view. For
     * example, bindings[13] is the first view passed on, so a new slot must go in at the matching
     * argument position. The local field count is 0 because onFieldChange tracks nothing.
     */
    private ActivityCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (com.zenlano.tour.zyyy.widget.FloatPlayView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.jlertele.sidebar.SideBarView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[19]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root view so the binding can later be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags, so this call leaves the
        // flag at 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several
        // invalidations before the next frame lead to one pass.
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
                // Accepts any variable id and reports true without storing the value.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, since no view values are set here. Trace: the
        // initializer sets all ones, invalidateAll sets 1, this step sets 0, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
