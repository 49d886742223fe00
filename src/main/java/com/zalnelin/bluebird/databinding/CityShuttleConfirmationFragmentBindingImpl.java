/*
 * Connects the city shuttle confirmation layout to the fifteen view references and the view-model
 * field it inherits. The constructor walks the inflated hierarchy with mapBindings, using
 * sViewsWithIds to put each id-bearing view at a fixed array index, then casts each slot into the
 * superclass constructor. It then tags the root, marks itself dirty and requests a rebind. There
 * are no binding expressions, so executeBindings only clears the dirty mask, and mDirtyFlags is
 * read and written under the instance lock.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class CityShuttleConfirmationFragmentBindingImpl extends CityShuttleConfirmationFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 1 to 15 are taken here and index 0 is left for the root layout, which is why
     * mapBindings is asked for 16 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.containerWidget, 2);
        sViewsWithIds.put(R.id.top_banner_info, 3);
        sViewsWithIds.put(R.id.trip_detail_widget, 4);
        sViewsWithIds.put(R.id.divider_first, 5);
        sViewsWithIds.put(R.id.booker_detail_widget, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.passenger_detail_widget, 8);
        sViewsWithIds.put(R.id.passenger_detail_widget_immutable, 9);
        sViewsWithIds.put(R.id.scheduleRefundPolicy, 10);
        sViewsWithIds.put(R.id.scheduleRefundPolicyIcon, 11);
        sViewsWithIds.put(R.id.tv_policy_refund, 12);
        sViewsWithIds.put(R.id.ly_confirmation, 13);
        sViewsWithIds.put(R.id.vToolbarSeparator, 14);
        sViewsWithIds.put(R.id.actionButton, 15);
    }
    /**
     * Starts at -1, with every bit set, so the object counts as pending even before the
     * constructor's invalidateAll narrows the mask.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CityShuttleConfirmationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 16 must stay equal to the highest index in sViewsWithIds plus one; a smaller array
        // would make the cast of bindings[15] go out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public CityShuttleConfirmationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the index order, so the action
        // button at index 15 comes first; the 0 says no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.widgets.ShuttleConfirmationBookerDetailWidget) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.widgets.ShuttleConfirmationPassengerDetailWidget) bindings[8]
            , (com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.widgets.ShuttleImmutablePassengerDetailWidget) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[3]
            , (com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.widgets.ShuttleConfirmationTripDetailWidget) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this same
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than OR-ing into it; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x2L;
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
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.CityShuttleConfirmationViewModel ViewModelBinding) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so replacing
        // it or setting null leaves the views as they are.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for the viewModelBinding id; any other id returns false. A value of
        // the wrong type makes the cast throw ClassCastException.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.CityShuttleConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, the pass just resets the mask to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

}
