/*
 * Binds the search screen's layout views to typed fields and declares no bound variables. The
 * public constructor has mapBindings walk the inflated tree. viewIdMap places each view whose id
 * is listed into a slot of a 13-entry array, and the root goes in slot 0. The private constructor
 * casts those slots and passes them to the parent. With nothing observed, the dirty flag only
 * moves between 0x1, set by invalidateAll, and 0, set by executeBindings.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchCbBindingImpl extends ActivitySearchCbBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Keys are view id integers and values are slot indexes. This id comes from the Material
        // library's R class, so slot 1 holds whichever view in this layout carries that id.
        viewIdMap.put(com.google.android.material.R.id.layout, 1);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.backImageView, 2);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.searchEditText, 3);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.searchTextView, 4);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.dividerView, 5);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.noDataTextView, 6);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.deleteImageView, 7);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.tagLayout, 8);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.classLayout, 9);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.recyclerView, 10);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.searchLy, 11);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.floatPlayView, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchCbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is the highest slot index, 12, plus one, so slot 0 and every mapped view
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }
    private ActivitySearchCbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The EditText
        // comes from slot 3 (searchEditText) and the trailing View from slot 5 (dividerView). Each
        // cast must match the view's real class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (com.zenlano.tour.zyyy.widget.FloatPlayView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.zenlano.tour.zyyy.widget.flowlayout.TagFlowLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can hand it back for that view
        // later.
        setRootTag(root);
        // Field initializers run once super returns, so mDirtyFlags holds all ones at this point.
        // This call lowers it to 0x1 and schedules a rebind.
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
            // Any non-zero bit counts as pending. The lock pairs with the ones in invalidateAll
            // and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing, because no variable exists to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for any field, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind here, since there are no expressions to
            // apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
