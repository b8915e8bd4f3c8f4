package com.zenlano.tour.zyyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds 45 views plus the ConstraintLayout root. With no variables, a rebind only clears the dirty
 * flag.
 */
public class ActivityVipBindingImpl extends ActivityVipBinding {

    /**
     * One slot per id, from 1 to 45. Slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // This id is taken from another library's R class. The lookup uses only its integer value,
        // so that value must equal the scroll view's id in the layout.
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.scrollView, 1);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.delayView, 2);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.privilegeRecyclerView, 3);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.addressImageView, 4);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.firstPlanLayout, 5);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.firstPlanTitleTextView, 6);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.firstPlanPriceTextView, 7);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.firstPlanOriginalPriceTextView, 8);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.firstPlanTagTextView, 9);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.secondPlanLayout, 10);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.secondPlanTitleTextView, 11);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.secondPlanPriceTextView, 12);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.secondPlanOriginalPriceTextView, 13);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.secondPlanTagTextView, 14);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.thirdPlanLayout, 15);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.thirdPlanTitleTextView, 16);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.thirdPlanPriceTextView, 17);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.thirdPlanOriginalPriceTextView, 18);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.thirdPlanTagTextView, 19);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.buyLayout, 20);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.headerImageView, 21);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.waysImageView, 22);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.waysLayout, 23);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.backImageView, 24);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.topLayout, 25);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.rechargeFaqTextView, 26);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.termsTextView, 27);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.payTextView, 28);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.privacyTextView, 29);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.restoreTextView, 30);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.bottomLayout, 31);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.socialLayout, 32);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.invoiceLayout, 33);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.tireImageView, 34);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.securityTextView, 35);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.translationLayout, 36);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.translationImageView, 37);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.translationTextView, 38);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.travelerFrameLayout, 39);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.travelerTextView, 40);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.blTextView1, 41);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.languageLayout, 42);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.languageBlImageView, 43);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.destinationTextView, 44);
        viewIdMap.put(com.zenlano.tour.zyyy.R.id.destinationTipTextView, 45);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the 45 mapped slots plus the root. Adding an id to viewIdMap means raising this
        // count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, null, viewIdMap));
    }
    private ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, which is grouped by field rather than by
        // slot. It starts with slot 31 (bottomLayout) and ends with slot 2 (delayView, a BLView).
        // The plan rows are passed by role, not by row. The layouts come as 15, 10, 5. Original
        // prices come as 8, 18, 13, prices as 7, 17, 12, tags as 9, 19, 14, and titles as 6, 16,
        // 11. Many neighbours share TextView or BLLinearLayout, so a swap still compiles but hands
        // a field the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.noober.background.view.BLLinearLayout) bindings[36]
            , (com.noober.background.view.BLFrameLayout) bindings[39]
            , (com.noober.background.view.BLLinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (com.noober.background.view.BLImageView) bindings[37]
            , (com.noober.background.view.BLImageView) bindings[43]
            , (com.noober.background.view.BLImageView) bindings[34]
            , (com.noober.background.view.BLLinearLayout) bindings[15]
            , (com.noober.background.view.BLLinearLayout) bindings[10]
            , (com.noober.background.view.BLLinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[42]
            , (com.noober.background.view.BLLinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[32]
            , (com.noober.background.view.BLLinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[45]
            , (com.noober.background.view.BLTextView) bindings[30]
            , (com.noober.background.view.BLTextView) bindings[26]
            , (com.noober.background.view.BLTextView) bindings[41]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (com.noober.background.view.BLTextView) bindings[28]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (com.noober.background.view.BLView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared first so that setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Start fully dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used. Any nonzero value counts as a pending bind.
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
        // No variables exist here. Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate. Clearing the flag ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
