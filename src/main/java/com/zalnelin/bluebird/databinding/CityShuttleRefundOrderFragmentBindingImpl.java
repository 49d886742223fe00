/*
 * Implements the refund order binding for a layout with no binding expressions and no included
 * layouts. The static id table tells mapBindings which of 26 array slots each view fills, and the
 * constructor hands those slots to the parent in its parameter order, then tags the root and
 * requests a first pass. The dirty flags only record that a pass is due: executeBindings clears
 * them and writes nothing to the views, and the view model is only stored.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;

public class CityShuttleRefundOrderFragmentBindingImpl extends CityShuttleRefundOrderFragmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Slot 0 is the root and the ids fill slots 1 to 25, giving 26 slots in all, the size
        // passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.title, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerBank, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerNameBank, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvBankDestinationTitle, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvBankDestinationValue, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.dividerVertical, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerAccountNumber, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvAccountNumberTitle, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvAccountNumberValue, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerAccountName, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvAccountNameTitle, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvAccountNameValue, 12);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerBilling, 13);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerCTFee, 14);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvCTFeeTitle, 15);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvCTFeeValue, 16);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerCancelFee, 17);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvCancelFeeTitle, 18);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvCancelFeeValue, 19);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerRT, 20);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvRTTitle, 21);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvRTValue, 22);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.description, 23);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnReview, 24);
        // Highest slot; adding a view with an id needs a new slot here and a larger count in the
        // first constructor.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnConfirm, 25);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    public long mDirtyFlags = -1L;

    public CityShuttleRefundOrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once and fills a 26-entry array; the slot of an id that is
        // not found in the tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public CityShuttleRefundOrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in this binding is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Slot 0 is the layout root; clearing its tag drops the lookup tag that mapBindings used.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L flags with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2 under the lock, the only bit this class uses, and then asks
     * for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set: -1L before construction finishes, 0x2 after invalidateAll and 0
     * after executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the reference; no flag changes and no rebind is requested.
     */
    @Override
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlerefundorder.CityShuttleRefundOrderViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    /**
     * Accepts only BR.viewModelBinding and returns true for it; other ids return false and change
     * nothing, and a wrong-typed value throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlerefundorder.CityShuttleRefundOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * With no observed fields, every change callback reports that no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags under the lock; there are no bound views or nested bindings to update.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
