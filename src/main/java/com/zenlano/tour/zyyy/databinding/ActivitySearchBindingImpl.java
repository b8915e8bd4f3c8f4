/*
 * Resolves a layout's views for ActivitySearchBinding. The id table assigns slots 1 to 18,
 * mapBindings fills a 19-slot array from the root, and the private constructor casts the slots in
 * the superclass order, with the root at slot 0. It declares no variables and keeps only a
 * dirtyFlags word, which invalidateAll sets and executeBindings clears.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R here is com.google.android.material.R from the import, so this id comes from that
        // library's resource class; slot 1 is then cast to LinearLayout.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(2131231205, 2);
        sViewsWithIds.put(2131231098, 3);
        sViewsWithIds.put(2131231991, 4);
        sViewsWithIds.put(2131232060, 5);
        sViewsWithIds.put(2131231919, 6);
        sViewsWithIds.put(2131231217, 7);
        sViewsWithIds.put(2131231701, 8);
        sViewsWithIds.put(2131231159, 9);
        sViewsWithIds.put(2131231580, 10);
        sViewsWithIds.put(2131231581, 11);
        sViewsWithIds.put(2131230984, 12);
        sViewsWithIds.put(2131231211, 13);
        sViewsWithIds.put(2131231879, 14);
        sViewsWithIds.put(2131231970, 15);
        sViewsWithIds.put(2131231540, 16);
        sViewsWithIds.put(2131231324, 17);
        sViewsWithIds.put(2131231125, 18);
    }

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot, 18, plus one; null means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12 comes first as a BLConstraintLayout, the root in slot 0 second as a
        // ConstraintLayout, and slot 5 last as a plain View. Zero local fields are observed.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (com.zenlano.tour.zyyy.widget.FloatPlayView) bindings[18]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.zenlano.tour.zyyy.widget.flowlayout.TagFlowLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]);
        // rootLayout is inherited from ActivitySearchBinding. Clearing its tag and setting the
        // root tag links this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending; this value stays until
                // executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; every id is reported as set and the value is dropped.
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
            // Clearing the flag is the whole pass, since there are no expressions to apply.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
