package com.zenlano.tour.zyyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenlano.tour.zyyy.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.nickname_text, 2);
        sViewsWithIds.put(R.id.user_id_text, 3);
        sViewsWithIds.put(R.id.login_hint, 4);
        sViewsWithIds.put(R.id.vip_badge, 5);
        sViewsWithIds.put(R.id.mine_image, 6);
        sViewsWithIds.put(R.id.open_vip_linear, 7);
        sViewsWithIds.put(R.id.vip_title_text, 8);
        sViewsWithIds.put(R.id.vip_desc_text, 9);
        sViewsWithIds.put(R.id.mine_vip_text, 10);
        sViewsWithIds.put(R.id.mine_now_use, 11);
        sViewsWithIds.put(R.id.about_us_linear, 12);
        sViewsWithIds.put(R.id.go_grade_linear, 13);
        sViewsWithIds.put(R.id.mine_sharing_linear, 14);
        sViewsWithIds.put(R.id.setting_linear, 15);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
