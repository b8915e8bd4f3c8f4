/*
 * Builds the concrete scenery-spot binding. The public constructor hands the inflated view to
 * mapBindings, which uses viewIdMap to place each found view in a numbered slot. The private
 * constructor then casts each slot into the base class field at the matching argument position,
 * keeps slot 0 as rootLayout, clears its tag, attaches the binding to it and marks it dirty.
 * Afterwards the methods share only dirtyFlags, read and written under the object's lock, and no
 * variables or observable fields are bound.
 */
package com.zenlano.tour.zyyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.zenlano.tour.zyyy.widget.ClickConstraintLayout;
import com.google.android.material.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * 景点页的显示实现绑定。
 */
public class ActivityScenerySpotBindingImpl extends ActivityScenerySpotBinding {
    /**
     * Static and shared by every instance; keys are view ids, values are indexes into the array
     * mapBindings returns.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Thirty-nine ids fill slots 1 to 39 and slot 0 is the root, so mapBindings is given 40
        // below. A new entry needs slot 40 and size 41.
        viewIdMap.put(R.id.layout, 1);
        // Slot 2 becomes backIcon, the second constructor argument after spotRoot.
        viewIdMap.put(2131231205, 2);
        viewIdMap.put(2131232012, 3);
        viewIdMap.put(2131231329, 4);
        viewIdMap.put(2131231359, 5);
        viewIdMap.put(2131231273, 6);
        viewIdMap.put(2131232056, 7);
        viewIdMap.put(2131232001, 8);
        viewIdMap.put(2131231356, 9);
        viewIdMap.put(2131231264, 10);
        viewIdMap.put(2131232055, 11);
        viewIdMap.put(2131231981, 12);
        viewIdMap.put(2131231221, 13);
        viewIdMap.put(2131231366, 14);
        viewIdMap.put(2131231284, 15);
        viewIdMap.put(2131232059, 16);
        viewIdMap.put(2131232029, 17);
        viewIdMap.put(2131231336, 18);
        viewIdMap.put(2131231225, 19);
        viewIdMap.put(2131232052, 20);
        viewIdMap.put(2131231905, 21);
        viewIdMap.put(2131231364, 22);
        viewIdMap.put(2131231282, 23);
        viewIdMap.put(2131232057, 24);
        viewIdMap.put(2131232027, 25);
        viewIdMap.put(2131231348, 26);
        viewIdMap.put(2131231255, 27);
        viewIdMap.put(2131232054, 28);
        viewIdMap.put(2131231958, 29);
        viewIdMap.put(2131231381, 30);
        viewIdMap.put(2131231245, 31);
        viewIdMap.put(2131232003, 32);
        viewIdMap.put(2131230988, 33);
        viewIdMap.put(2131232004, 34);
        viewIdMap.put(2131231256, 35);
        viewIdMap.put(2131231222, 36);
        viewIdMap.put(2131231525, 37);
        viewIdMap.put(2131231352, 38);
        // The only key named through the app's R class, written in full because R in this file is
        // the material library's; its slot is read last, into routeSwitchLayout.
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.route_switch_layout, 39);
    }

    /**
     * Holds slot 0, the root view itself, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * -1 at field initialization, 1 once the constructor calls invalidateAll, 0 after each
     * executeBindings; hasPendingBindings treats every nonzero value as pending.
     */
    public long dirtyFlags = -1;

    /**
     * 初始化景点页的实现绑定。
     */
    public ActivityScenerySpotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Size 40 must be one more than the highest slot in viewIdMap, or the constructor reads
        // past the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 40, null, viewIdMap));
    }

    /**
     * 按映射出的视图数组初始化绑定。
     */
    private ActivityScenerySpotBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in field order, not slot order: spotRoot comes from slot 33 and
        // separatorC from slot 16. Every slot from 1 to 39 is used once. A cast that does not
        // match the view at a slot throws ClassCastException here.
        super(bindingComponent, view,
                0, (BLConstraintLayout) bindings[33], (ImageView) bindings[2], (ImageView) bindings[13], (ImageView) bindings[36], (BLImageView) bindings[19], (ImageView) bindings[31], (BLImageView) bindings[27], (ImageView) bindings[35], (BLImageView) bindings[10], (BLImageView) bindings[6], (BLImageView) bindings[23], (BLImageView) bindings[15], (RelativeLayout) bindings[1], (LinearLayout) bindings[4], (ClickConstraintLayout) bindings[18], (ClickConstraintLayout) bindings[26], (LinearLayout) bindings[38], (ClickConstraintLayout) bindings[9], (ClickConstraintLayout) bindings[5], (ClickConstraintLayout) bindings[22], (ClickConstraintLayout) bindings[14], (MapView) bindings[30], (ProgressBar) bindings[37], (TextView) bindings[21], (TextView) bindings[29], (TextView) bindings[12], (TextView) bindings[8], (BLTextView) bindings[32], (TextView) bindings[34], (TextView) bindings[3], (TextView) bindings[25], (TextView) bindings[17], (BLView) bindings[20], (BLView) bindings[28], (BLView) bindings[11], (BLView) bindings[7], (BLView) bindings[24], (BLView) bindings[16]
            , (android.widget.LinearLayout) bindings[39]);

        rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so the binding
        // can later be found from the view.
        rootLayout.setTag(null);

        setRootTag(view);
        // Leaves the new binding dirty and asks for a first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass does nothing beyond clearing the pending mark.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs after the lock is released; the scheduled pass will call executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so it
            // sees their latest write.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every id answers true and no rebind is requested.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields passed up, no field change is handled here.
        return false;
    }
}
