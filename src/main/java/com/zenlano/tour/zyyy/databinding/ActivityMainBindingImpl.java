/*
 * Builds the main-screen binding from a 22-slot view array. viewIdMap gives each of 21 view ids a
 * slot, and the private constructor casts those slots into the base class fields in its parameter
 * order and slot 0 into rootLayout. It then attaches the binding to the root and marks it dirty.
 * The single dirtyFlags word, read and written under the object's lock, is the only state kept
 * between calls.
 */
package com.zenlano.tour.zyyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.widget.FloatPlayView;
import com.noober.background.view.BLImageView;

/**
 * 主界面的显示实现绑定。
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // R here is the app's own R class; this key's view fills slot 1 and becomes the first
        // constructor argument, a FrameLayout.
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(2131232060, 2);
        viewIdMap.put(2131231360, 3);
        viewIdMap.put(2131231341, 4);
        viewIdMap.put(2131231234, 5);
        viewIdMap.put(2131231920, 6);
        viewIdMap.put(2131231363, 7);
        viewIdMap.put(2131231279, 8);
        viewIdMap.put(2131232016, 9);
        viewIdMap.put(2131232064, 10);
        viewIdMap.put(2131231339, 11);
        viewIdMap.put(2131231232, 12);
        viewIdMap.put(2131231913, 13);
        viewIdMap.put(2131231345, 14);
        viewIdMap.put(2131231248, 15);
        viewIdMap.put(2131231939, 16);
        viewIdMap.put(2131231337, 17);
        viewIdMap.put(2131231231, 18);
        viewIdMap.put(2131231912, 19);
        viewIdMap.put(2131231125, 20);
        // Slot 21 is the highest, so the array size below is 22.
        viewIdMap.put(2131231352, 21);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * -1 before the constructor runs invalidateAll, 1 while a pass is pending, 0 after
     * executeBindings.
     */
    public long dirtyFlags = -1;

    /**
     * 初始化主界面的实现绑定。
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, viewIdMap));
    }

    /**
     * 按映射出的视图数组初始化绑定。
     */
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each of slots 1 to 21 is passed once, in the base class's field order. Slots 2 and 10
        // are cast only to View, so any view type fits there. A new id needs both a slot here and
        // a matching parameter position, and a cast that disagrees with the inflated view throws.
        super(bindingComponent, view,
                0, (FrameLayout) bindings[1], (FloatPlayView) bindings[20], (ImageView) bindings[18], (BLImageView) bindings[12], (BLImageView) bindings[5], (BLImageView) bindings[15], (BLImageView) bindings[8], (LinearLayout) bindings[17], (LinearLayout) bindings[11], (LinearLayout) bindings[4], (LinearLayout) bindings[14], (LinearLayout) bindings[21], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (TextView) bindings[19], (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[16], (TextView) bindings[9], (View) bindings[2], (View) bindings[10]);

        // Slot 0 holds the root, so the layout's root must be a RelativeLayout.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules a later executeBindings pass rather than running one now.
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
        // Stores nothing and answers true for every id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
