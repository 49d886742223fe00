/*
 * Finds the twelve views of the layout by resource id, gives them to the base binding and tracks
 * whether a rebind is pending. The two-argument constructor asks mapBindings for a thirteen-slot
 * array with the root LinearLayout in slot 0. The array constructor casts each remaining slot and
 * reorders them for the base constructor. No variables or observable fields are handled, so
 * rebinding only clears the dirty flag.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.PromoListEmptyWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.promov2voucher.PromoV2VoucherWidget;

public class PromoListV2FragmentBindingImpl extends PromoListV2FragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.viewFieldPromo, 3);
        sViewsWithIds.put(R.id.igStart, 4);
        sViewsWithIds.put(R.id.tvPromoCode, 5);
        sViewsWithIds.put(R.id.vwChange, 6);
        sViewsWithIds.put(R.id.textButtonChange, 7);
        sViewsWithIds.put(R.id.igEnd, 8);
        sViewsWithIds.put(R.id.emptyTaxiNumberEasyRideView, 9);
        sViewsWithIds.put(R.id.promoUsedView, 10);
        sViewsWithIds.put(R.id.voucherListSection, 11);
        sViewsWithIds.put(R.id.pageEmptyView, 12);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PromoListV2FragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public PromoListV2FragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index and parameter orders differ. Slot 9 (emptyTaxiNumberEasyRideView) comes first and
        // slot 6 (vwChange) comes last. The LinearLayout slots 9, 10 and 6 must not be swapped,
        // because the casts would still succeed and hand over the wrong view.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[8]
                , (ImageView) bindings[4]
                , (PromoListEmptyWidget) bindings[12]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[7]
                , (ToolbarWidget) bindings[1]
                , (TextView) bindings[5]
                , (CardView) bindings[3]
                , (PromoV2VoucherWidget) bindings[11]
                , (LinearLayout) bindings[6]
        );
        // Slot 0 holds the root, cast to LinearLayout, and is kept separately from the base class
        // fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so it reports pending work until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // As in the other bindings, only a nonzero value matters. Here it is 0x2, and it is
            // written over the initial -1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id and value are ignored and true is returned every time.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        synchronized (this) {
            // This sets the flag back to zero, so hasPendingBindings then returns false until
            // invalidateAll is called again.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the binding registers none.
        return false;
    }
}
