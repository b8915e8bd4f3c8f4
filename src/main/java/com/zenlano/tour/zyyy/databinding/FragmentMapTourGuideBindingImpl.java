package com.zenlano.tour.zyyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.baidu.mapapi.map.MapView;
import com.noober.background.view.BLTextView;
import com.zenlano.tour.zyyy.R;

public class FragmentMapTourGuideBindingImpl extends FragmentMapTourGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.city_text, 2);
        sViewsWithIds.put(R.id.search_text, 3);
        sViewsWithIds.put(R.id.area_view, 4);
        sViewsWithIds.put(R.id.permission_tip_layout, 5);
        sViewsWithIds.put(R.id.location_view, 6);
        sViewsWithIds.put(R.id.locate_view, 7);
        sViewsWithIds.put(R.id.list_view, 8);
        sViewsWithIds.put(R.id.vip_view, 9);
        sViewsWithIds.put(R.id.info_layout, 10);
        sViewsWithIds.put(R.id.close_layout, 11);
        sViewsWithIds.put(R.id.panel_layout, 12);
        sViewsWithIds.put(R.id.drag_view, 13);
        sViewsWithIds.put(R.id.header_layout, 14);
        sViewsWithIds.put(R.id.cover_image, 15);
        sViewsWithIds.put(R.id.name_text, 16);
        sViewsWithIds.put(R.id.level_text, 17);
        sViewsWithIds.put(R.id.hot_text, 18);
        sViewsWithIds.put(R.id.distance_text, 19);
        sViewsWithIds.put(R.id.close_view, 20);
        sViewsWithIds.put(R.id.address_view, 21);
        sViewsWithIds.put(R.id.navigate_view, 22);
        sViewsWithIds.put(R.id.bottom_layout, 23);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentMapTourGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMapTourGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[21]
            , (ImageView) bindings[4]
            , (BLTextView) bindings[23]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[20]
            , (ImageView) bindings[15]
            , (TextView) bindings[19]
            , (View) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[17]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (MapView) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
