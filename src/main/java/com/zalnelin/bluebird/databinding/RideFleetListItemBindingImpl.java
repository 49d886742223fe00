/*
 * Binds the fleet list item layout's views and nothing else: it has no variables and observes no
 * fields. The constructor maps the inflated tree into 26 slots, hands slots 1 to 25 to the
 * superclass as named views and keeps slot 0 as rootLayout. Dirty bits are only set and cleared,
 * since executeBindings writes to no view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

/**
 * View fields and the inflate helpers come from RideFleetListItemBinding; this class supplies the
 * slot map and an empty binding cycle.
 */
public class RideFleetListItemBindingImpl extends RideFleetListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        // Slots 1 to 25, one per view field of the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clServiceProduct, 1);
        sViewsWithIds.put(R.id.tvProductName, 2);
        sViewsWithIds.put(R.id.imvTnC, 3);
        sViewsWithIds.put(R.id.tvTag, 4);
        sViewsWithIds.put(R.id.tvServiceOptionName, 5);
        sViewsWithIds.put(R.id.clServiceItem, 6);
        sViewsWithIds.put(R.id.leftLineIndicator, 7);
        sViewsWithIds.put(R.id.ivServiceIcon, 8);
        sViewsWithIds.put(R.id.tvBadgeNew, 9);
        sViewsWithIds.put(R.id.tvServiceName, 10);
        sViewsWithIds.put(R.id.barrierServiceNameEnd, 11);
        sViewsWithIds.put(R.id.llEstimation, 12);
        sViewsWithIds.put(R.id.ivPeopleCount, 13);
        sViewsWithIds.put(R.id.tvPeopleCount, 14);
        sViewsWithIds.put(R.id.tvEstimation, 15);
        sViewsWithIds.put(R.id.tvUnavailableReason, 16);
        sViewsWithIds.put(R.id.cbFleetItem, 17);
        sViewsWithIds.put(R.id.ly_price, 18);
        sViewsWithIds.put(R.id.imvToolTipInfo, 19);
        sViewsWithIds.put(R.id.icDynamicPrice, 20);
        sViewsWithIds.put(R.id.tvCost, 21);
        sViewsWithIds.put(R.id.tvCostPromo, 22);
        sViewsWithIds.put(R.id.tvCostLabel, 23);
        sViewsWithIds.put(R.id.priceStrikeThrough, 24);
        sViewsWithIds.put(R.id.tvCostDescription, 25);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RideFleetListItemBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 26 slots: the root at 0 plus the 25 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public RideFleetListItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // 0 local fields, as nothing is observed. Arguments follow the superclass parameter order
        // rather than slot order, so each index must be checked against the id map when the layout
        // changes.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[11]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[20]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[7]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[16]
        );
        // Slot 0 is the root, which has no entry in the id map.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit so hasPendingBindings reports true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x8L;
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
        // No variable ids are accepted; every call returns false and stores nothing.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; with no values to push, a pass ends the pending state and
            // writes nothing.
            mDirtyFlags = 0;
        }
    }
}
