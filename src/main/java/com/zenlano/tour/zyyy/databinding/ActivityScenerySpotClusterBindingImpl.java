/*
 * Binds a layout's views to typed references without any data expressions. A static table maps
 * view ids to array slots. The public constructor has mapBindings walk the root view into a
 * 67-slot array. The private constructor then casts each slot to the view type the superclass
 * expects, keeps slot 0 as rootLayout and tags the root. The only state is one dirtyFlags word:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero. No variables or observed fields exist, so a binding pass changes
 * no view.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Instances are made through the public constructor only. The private one is reached from it with
 * the array that mapBindings filled.
 */
public class ActivityScenerySpotClusterBindingImpl extends ActivityScenerySpotClusterBinding  {

    /**
     * Keys are view resource ids and values are slot indices from 1 to 66 in the array mapBindings
     * returns; slot 0 is left for the root. The table is built once when the class loads and is
     * shared by every instance. If a key's view is not in the inflated layout, its slot stays null
     * and the cast in the private constructor passes null on.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231381, 1);
        sViewsWithIds.put(2131231205, 2);
        sViewsWithIds.put(2131231249, 3);
        sViewsWithIds.put(2131231360, 4);
        sViewsWithIds.put(2131231359, 5);
        sViewsWithIds.put(2131231273, 6);
        sViewsWithIds.put(2131232056, 7);
        sViewsWithIds.put(2131232001, 8);
        sViewsWithIds.put(2131232061, 9);
        sViewsWithIds.put(2131231356, 10);
        sViewsWithIds.put(2131231264, 11);
        sViewsWithIds.put(2131232055, 12);
        sViewsWithIds.put(2131231981, 13);
        sViewsWithIds.put(2131231221, 14);
        sViewsWithIds.put(2131231366, 15);
        sViewsWithIds.put(2131231284, 16);
        sViewsWithIds.put(2131232059, 17);
        sViewsWithIds.put(2131232029, 18);
        sViewsWithIds.put(2131231336, 19);
        sViewsWithIds.put(2131231225, 20);
        sViewsWithIds.put(2131232052, 21);
        sViewsWithIds.put(2131231905, 22);
        sViewsWithIds.put(2131231364, 23);
        sViewsWithIds.put(2131231282, 24);
        sViewsWithIds.put(2131232057, 25);
        sViewsWithIds.put(2131232027, 26);
        sViewsWithIds.put(2131231348, 27);
        sViewsWithIds.put(2131231255, 28);
        sViewsWithIds.put(2131232054, 29);
        sViewsWithIds.put(2131231958, 30);
        sViewsWithIds.put(2131232062, 31);
        sViewsWithIds.put(2131231365, 32);
        sViewsWithIds.put(2131231283, 33);
        sViewsWithIds.put(2131232058, 34);
        sViewsWithIds.put(2131232028, 35);
        sViewsWithIds.put(2131231347, 36);
        sViewsWithIds.put(2131231254, 37);
        sViewsWithIds.put(2131232053, 38);
        sViewsWithIds.put(2131231956, 39);
        sViewsWithIds.put(2131231245, 40);
        sViewsWithIds.put(2131232003, 41);
        sViewsWithIds.put(2131231352, 42);
        sViewsWithIds.put(2131231351, 43);
        sViewsWithIds.put(2131231961, 44);
        sViewsWithIds.put(2131231343, 45);
        sViewsWithIds.put(2131231244, 46);
        sViewsWithIds.put(2131230983, 47);
        sViewsWithIds.put(2131231272, 48);
        sViewsWithIds.put(2131232050, 49);
        // This key and the one for slot 56 use R.id references rather than literal ids. Slot 50 is
        // handed to the superclass cast as an android.widget.Space, so the view with this id must
        // be a Space or a ClassCastException is thrown while the binding is built.
        sViewsWithIds.put(com.zenlano.tour.zyyy.R.id.spacer, 50);
        sViewsWithIds.put(2131231861, 51);
        sViewsWithIds.put(2131231937, 52);
        sViewsWithIds.put(2131231887, 53);
        sViewsWithIds.put(2131231237, 54);
        sViewsWithIds.put(2131231226, 55);
        // Slot 56 is cast to android.widget.FrameLayout in the private constructor.
        sViewsWithIds.put(com.zenlano.tour.zyyy.R.id.container, 56);
        sViewsWithIds.put(2131230988, 57);
        sViewsWithIds.put(2131231202, 58);
        sViewsWithIds.put(2131231335, 59);
        sViewsWithIds.put(2131231881, 60);
        sViewsWithIds.put(2131231275, 61);
        sViewsWithIds.put(2131231525, 62);
        sViewsWithIds.put(2131232004, 63);
        sViewsWithIds.put(2131231256, 64);
        sViewsWithIds.put(2131231984, 65);
        sViewsWithIds.put(2131231893, 66);
    }
    /**
     * Root view of the layout, taken from slot 0 of the mapped array rather than from the id
     * table.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityScenerySpotClusterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 67 is the highest slot, 66, plus one. The null argument means no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, null, sViewsWithIds));
    }
    private ActivityScenerySpotClusterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, which matches onFieldChange ignoring
        // every change. The remaining arguments follow the superclass constructor's parameter
        // order, not slot order: the first is slot 47 as a ConstraintLayout, and the MapView is
        // slot 1. Each cast checks the real view class, so changing a view's type in the layout
        // without changing its cast here fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.FrameLayout) bindings[56]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.noober.background.view.BLImageView) bindings[20]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[3]
            , (com.noober.background.view.BLImageView) bindings[37]
            , (com.noober.background.view.BLImageView) bindings[28]
            , (android.widget.ImageView) bindings[64]
            , (com.noober.background.view.BLImageView) bindings[11]
            , (android.widget.ImageView) bindings[48]
            , (com.noober.background.view.BLImageView) bindings[6]
            , (com.noober.background.view.BLImageView) bindings[61]
            , (com.noober.background.view.BLImageView) bindings[24]
            , (com.noober.background.view.BLImageView) bindings[33]
            , (com.noober.background.view.BLImageView) bindings[16]
            , (com.noober.background.view.BLLinearLayout) bindings[59]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[19]
            , (com.noober.background.view.BLLinearLayout) bindings[45]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[36]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[27]
            , (com.noober.background.view.BLLinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[10]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[23]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[32]
            , (com.zenlano.tour.zyyy.widget.ClickConstraintLayout) bindings[15]
            , (com.baidu.mapapi.map.MapView) bindings[1]
            , (com.zenlano.tour.zyyy.widget.CircleProgressView) bindings[62]
            , (android.widget.Space) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (com.zenlano.tour.zyyy.widget.VerticalScrollTextView) bindings[60]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[49]
            , (com.noober.background.view.BLView) bindings[21]
            , (com.noober.background.view.BLView) bindings[38]
            , (com.noober.background.view.BLView) bindings[29]
            , (com.noober.background.view.BLView) bindings[12]
            , (com.noober.background.view.BLView) bindings[7]
            , (com.noober.background.view.BLView) bindings[25]
            , (com.noober.background.view.BLView) bindings[34]
            , (com.noober.background.view.BLView) bindings[17]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[31]
        );
        // Slot 0 is the root itself. Clearing its tag removes the layout tag that mapBindings
        // read, and setRootTag then stores this binding on the root view so it can be looked up
        // from the view later.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first pass; that pass only clears the flag
        // because there are no expressions to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this is shared with hasPendingBindings and executeBindings, so the flag is
        // read and written consistently across threads.
        synchronized(this) {
                // One bit is enough because nothing is tracked separately; any nonzero value
                // counts as pending.
                dirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, right after construction the flag is 1, so this returns true until
            // executeBindings sets it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, yet every id is reported as accepted and the value is
        // dropped, so callers never see false here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; no view property is written.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
