/*
 * Builds the concrete login-screen binding from a ten-slot view array. viewIdMap assigns each view
 * id a slot, the private constructor casts slots 1 to 9 into the base class fields and slot 0 into
 * rootLayout, then tags the root and marks the binding dirty. dirtyFlags, guarded by the object's
 * lock, is the only state the methods share.
 */
package com.zenlano.tour.zyyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

/**
 * 登录页的显示实现绑定。
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Nine keys fill slots 1 to 9; slot 0 is left for the root, which is why mapBindings is
        // given 10.
        viewIdMap.put(2131231205, 1);
        viewIdMap.put(2131232012, 2);
        viewIdMap.put(2131231235, 3);
        viewIdMap.put(2131232031, 4);
        viewIdMap.put(2131231934, 5);
        viewIdMap.put(2131231277, 6);
        viewIdMap.put(2131231918, 7);
        viewIdMap.put(2131231968, 8);
        viewIdMap.put(2131232017, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    /**
     * 初始化登录页的实现绑定。
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    /**
     * 按映射出的视图数组初始化绑定。
     */
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go in the base constructor's parameter order, not slot order: slot 1 comes first,
        // slot 3 second, and each of slots 1 to 9 is used once.
        super(bindingComponent, view,
                0, (ImageView) bindings[1], (ImageView) bindings[3], (BLImageView) bindings[6], (TextView) bindings[7], (BLTextView) bindings[5], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[4]);

        // The root must be a ConstraintLayout, or this cast throws.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the pending mark that hasPendingBindings
            // reads.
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
        // Any id is accepted and reports true without changing dirtyFlags.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
