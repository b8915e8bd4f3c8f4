/*
 * Builds the concrete privacy-screen binding from a six-slot view array. The root view in slot 0
 * is stored as bodyLayout, so this class keeps no separate root field, and the other five slots
 * come from viewIdMap. After casting, it clears the root's tag, attaches the binding to it and
 * marks it dirty, with dirtyFlags as the only shared state.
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

import com.google.android.material.R;

/**
 * 隐私页的显示实现绑定。
 */
public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // R is the material library's R class here, so this layout id is that library's; its view
        // becomes headerLayout.
        viewIdMap.put(R.id.layout, 1);
        viewIdMap.put(2131231205, 2);
        viewIdMap.put(2131232012, 3);
        viewIdMap.put(2131232032, 4);
        // Written in full because R in this file names the material library; this key's view
        // becomes containerFrame.
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.container, 5);
    }

    public long dirtyFlags = -1;

    /**
     * 初始化隐私页的实现绑定。
     */
    public ActivityPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    /**
     * 按映射出的视图数组初始化绑定。
     */
    private ActivityPrivacyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root passed in, becomes bodyLayout and must therefore be a LinearLayout.
        super(bindingComponent, view,
                0, (FrameLayout) bindings[5], (ImageView) bindings[2], (RelativeLayout) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4]);

        // bodyLayout is the root here, so its tag is cleared before setRootTag stores this binding
        // on the same view.
        bodyLayout.setTag(null);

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
        // Stores nothing; every id answers true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
