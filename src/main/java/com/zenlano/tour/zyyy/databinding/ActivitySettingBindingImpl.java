/*
 * Connects the settings layout to ActivitySettingBinding's fields and binds no variables.
 * mapBindings fills a 14-slot array from viewIdMap, with the root RelativeLayout in slot 0, which
 * is kept here as mboundView0 rather than in the parent. The private constructor casts slots 1 to
 * 13 into the parent's parameter order. From then on, rebinding only flips mDirtyFlags between 0x1
 * and 0 under the instance lock.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slot numbers are only indexes into the bindings array. The parent constructor's argument
        // order, not these numbers, decides which field a view lands in.
        viewIdMap.put(com.google.android.material.R.id.layout, 1);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.backImageView, 2);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.closeBlRelativeLayout, 3);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.languageImageView, 4);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.backBlRelativeLayout, 5);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.contactBlRelativeLayout, 6);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.escortBlRelativeLayout, 7);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.typeTextView, 8);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.secondBlRelativeLayout, 9);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.clearBlImageView, 10);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.tertiaryBlRelativeLayout, 11);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.deleteBlTextView, 12);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.floatPlayView, 13);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indexes 0 to 13. An id missing from the layout leaves its slot null,
        // which would break the non-null fields in the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field examples: slot 7 (escortBlRelativeLayout) becomes firstBlRelativeLayout,
        // slot 3 (closeBlRelativeLayout) becomes fourthBlRelativeLayout, and slot 8 (typeTextView)
        // becomes titleTextView.
        super(bindingComponent, root, 0
            , (com.zenlano.tour.zyyy.widget.FloatPlayView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.noober.background.view.BLImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.noober.background.view.BLRelativeLayout) bindings[7]
            , (com.noober.background.view.BLRelativeLayout) bindings[11]
            , (com.noober.background.view.BLRelativeLayout) bindings[6]
            , (com.noober.background.view.BLRelativeLayout) bindings[3]
            , (com.noober.background.view.BLRelativeLayout) bindings[5]
            , (com.noober.background.view.BLRelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root is cleared of its tag once mapping is done.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so the library can look it up from that view.
        setRootTag(root);
        // mDirtyFlags was just set to all ones by its initializer, which runs after super returns.
        // This resets it to 0x1 and requests a rebind.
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
            // The check reads mDirtyFlags under the same lock that invalidateAll and
            // executeBindings use to write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is reported as set and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state reported by hasPendingBindings, and there is
            // nothing else to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
