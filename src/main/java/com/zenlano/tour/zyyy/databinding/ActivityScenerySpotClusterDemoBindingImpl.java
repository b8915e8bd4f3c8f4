/*
 * Fills ActivityScenerySpotClusterDemoBinding with views found in an inflated layout. The static
 * table maps each view id to a slot. The public constructor has mapBindings walk the root into a
 * 62-slot array. The private one casts the slots in the superclass's parameter order, keeps slot 0
 * as rootLayout2 and tags the root so the binding can be found from it. One dirtyFlags word is the
 * only state: invalidateAll sets it and requests a pass, executeBindings clears it, and
 * hasPendingBindings tests it. No variables or observed fields exist, so a pass writes nothing to
 * the views.
 */
package com.zenlano.tour.zyyy.databinding;

import com.zenlano.tour.zyyy.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Built through the public constructor only; the private one is reached from it with the mapped
 * array.
 */
public class ActivityScenerySpotClusterDemoBindingImpl extends ActivityScenerySpotClusterDemoBinding  {

    /**
     * Shared by all instances and read by mapBindings during each construction.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots 1 to 61 in the array from mapBindings; slot 0 is
        // the root. Values must be unique and below 60. Many keys also appear in
        // ActivityScenerySpotClusterBindingImpl but in different slots, for example 2131231249 is
        // 3 there and 6 here. Slot numbers therefore cannot be copied between the two classes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231381, 1);
        sViewsWithIds.put(2131231943, 2);
        sViewsWithIds.put(2131231337, 3);
        sViewsWithIds.put(2131231231, 4);
        sViewsWithIds.put(2131231912, 5);
        sViewsWithIds.put(2131231249, 6);
        sViewsWithIds.put(2131231360, 7);
        sViewsWithIds.put(2131231359, 8);
        sViewsWithIds.put(2131231273, 9);
        sViewsWithIds.put(2131232056, 10);
        sViewsWithIds.put(2131232001, 11);
        sViewsWithIds.put(2131232061, 12);
        sViewsWithIds.put(2131231356, 13);
        sViewsWithIds.put(2131231264, 14);
        sViewsWithIds.put(2131232055, 15);
        sViewsWithIds.put(2131231981, 16);
        sViewsWithIds.put(2131231221, 17);
        sViewsWithIds.put(2131231366, 18);
        sViewsWithIds.put(2131231284, 19);
        sViewsWithIds.put(2131232059, 20);
        sViewsWithIds.put(2131232029, 21);
        sViewsWithIds.put(2131231336, 22);
        sViewsWithIds.put(2131231225, 23);
        sViewsWithIds.put(2131232052, 24);
        sViewsWithIds.put(2131231905, 25);
        sViewsWithIds.put(2131231364, 26);
        sViewsWithIds.put(2131231282, 27);
        sViewsWithIds.put(2131232057, 28);
        sViewsWithIds.put(2131232027, 29);
        sViewsWithIds.put(2131231348, 30);
        sViewsWithIds.put(2131231255, 31);
        sViewsWithIds.put(2131232054, 32);
        sViewsWithIds.put(2131231958, 33);
        sViewsWithIds.put(2131232062, 34);
        sViewsWithIds.put(2131231365, 35);
        sViewsWithIds.put(2131231283, 36);
        sViewsWithIds.put(2131232058, 37);
        sViewsWithIds.put(2131232028, 38);
        sViewsWithIds.put(2131231347, 39);
        sViewsWithIds.put(2131231254, 40);
        sViewsWithIds.put(2131232053, 41);
        sViewsWithIds.put(2131231956, 42);
        sViewsWithIds.put(2131231245, 43);
        sViewsWithIds.put(2131232003, 44);
        sViewsWithIds.put(2131230988, 45);
        sViewsWithIds.put(2131231206, 46);
        sViewsWithIds.put(2131231202, 47);
        sViewsWithIds.put(2131231881, 48);
        sViewsWithIds.put(2131231275, 49);
        sViewsWithIds.put(2131231525, 50);
        sViewsWithIds.put(2131232004, 51);
        sViewsWithIds.put(2131231256, 52);
        sViewsWithIds.put(2131231984, 53);
        sViewsWithIds.put(2131231893, 54);
        sViewsWithIds.put(2131231352, 55);
        sViewsWithIds.put(2131231351, 56);
        sViewsWithIds.put(2131231961, 57);
        sViewsWithIds.put(2131231343, 58);
        sViewsWithIds.put(2131231244, 59);
        // These two ids are R.id references. Their views are cast to LinearLayout and become
        // locationPermissionLayout and recordPermissionLayout, the last two superclass arguments.
        sViewsWithIds.put(R.id.location_permission_layout, 60);
        sViewsWithIds.put(R.id.record_permission_layout, 61);
    }
    /**
     * Root view from slot 0, separate from the superclass's rootLayout, which receives slot 45.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public ActivityScenerySpotClusterDemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 62 is the array length: the highest slot, 61, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, null, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order. Slot 45 comes first as rootLayout, then
     * leftImage from slot 47 and rightImage from slot 46. titleText is slot 48 and subtitleText is
     * slot 2, both cast to BLTextView. A view whose class does not match its cast throws
     * ClassCastException here, and an id missing from the layout leaves its slot null.
     */
    private ActivityScenerySpotClusterDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[17]
            , (com.noober.background.view.BLImageView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[6]
            , (com.noober.background.view.BLImageView) bindings[40]
            , (com.noober.background.view.BLImageView) bindings[31]
            , (android.widget.ImageView) bindings[52]
            , (com.noober.background.view.BLImageView) bindings[14]
            , (com.noober.background.view.BLImageView) bindings[9]
            , (android.widget.ImageView) bindings[49]
            , (com.noober.background.view.BLImageView) bindings[27]
            , (com.noober.background.view.BLImageView) bindings[36]
            , (com.noober.background.view.BLImageView) bindings[19]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[22]
            , (com.noober.background.view.BLLinearLayout) bindings[3]
            , (com.noober.background.view.BLLinearLayout) bindings[58]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[39]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[30]
            , (com.noober.background.view.BLLinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[55]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[13]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[26]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[35]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[18]
            , (com.baidu.mapapi.map.MapView) bindings[1]
            , (com.zenlano.tour.zyyy.widget.CircleProgressView) bindings[50]
            , (com.noober.background.view.BLTextView) bindings[48]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[2]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (com.noober.background.view.BLView) bindings[24]
            , (com.noober.background.view.BLView) bindings[41]
            , (com.noober.background.view.BLView) bindings[32]
            , (com.noober.background.view.BLView) bindings[15]
            , (com.noober.background.view.BLView) bindings[10]
            , (com.noober.background.view.BLView) bindings[28]
            , (com.noober.background.view.BLView) bindings[37]
            , (com.noober.background.view.BLView) bindings[20]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[34]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[61]
        );
        // Slot 0 is the root. Clearing its tag and calling setRootTag stores this binding on the
        // root view so later lookups from the view find it.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Sets the flag and asks for the first pass, which only clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of dirtyFlags in this class.
        synchronized(this) {
                // Any nonzero value means pending; one bit suffices because nothing is tracked
                // separately.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the constructor leaves
            // the flag at 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id is reported as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; no view is written.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
