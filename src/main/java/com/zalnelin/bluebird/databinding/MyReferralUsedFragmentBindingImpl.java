/*
 * Binds the used-referral page: mapBindings fills a 13-slot array from the id table, and the
 * constructor casts each slot and passes it to the superclass in that class's parameter order. The
 * view model is kept only in a field, since no binding expression uses it. Dirty flags only track
 * whether a rebind pass is pending, and executeBindings does nothing but clear them.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.BR;

public class MyReferralUsedFragmentBindingImpl extends MyReferralUsedFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Slot numbers follow the order of the views in the layout; slot 0 is the root, found by
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.toolbar, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.clInfoEZPoint, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.iconWarningTaxiNumber, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvInfoTitle, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvInfoDescription, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.igEZPoint, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvEZPointFetched, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvEZPointMessage, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.vwDivider, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.recyclerView, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.emptyView, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnEmptyAction, 12);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MyReferralUsedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 13 covers the root plus the twelve views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MyReferralUsedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order; for example, btnEmptyAction comes first
        // but is slot 12, because R.id.btnEmptyAction maps to 12.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2.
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
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.myreferralused.MyReferralUsedViewModel ViewModelBinding) {
        // Does not mark the binding dirty, so setting the model triggers no rebind.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for BR.viewModelBinding.
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.myreferralused.MyReferralUsedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags; no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
