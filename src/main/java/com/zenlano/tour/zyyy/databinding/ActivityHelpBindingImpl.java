/*
 * Builds the concrete help-screen binding. The public constructor maps the view tree into a
 * six-slot array through viewIdMap, and the private one casts the slots into the base class
 * fields, attaches the binding to the root and marks it dirty. dirtyFlags is the only mutable
 * state, read and written under the object's lock, and no variables are bound.
 */
package com.zenlano.tour.zyyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;

/**
 * 帮助页的显示实现绑定。
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // R here is the material library's R class, so this key is that library's layout id; its
        // view fills slot 1 and becomes contentLayout.
        viewIdMap.put(R.id.layout, 1);
        viewIdMap.put(2131231205, 2);
        viewIdMap.put(2131232012, 3);
        viewIdMap.put(2131231233, 4);
        viewIdMap.put(2131231540, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts at -1, is set to 1 by the constructor's invalidateAll and back to 0 by
     * executeBindings; any nonzero value means a pass is pending.
     */
    public long dirtyFlags = -1;

    /**
     * 初始化帮助页的实现绑定。
     */
    public ActivityHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Size 6 is the root in slot 0 plus the five mapped slots; null means no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    /**
     * 按映射出的视图数组初始化绑定。
     */
    private ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                0, (ImageView) bindings[2], (ImageView) bindings[4], (RelativeLayout) bindings[1], (RecyclerView) bindings[5], (TextView) bindings[3]);

        rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the same view.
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
        // No variable is kept; any id reports true and dirtyFlags is left as it was.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
