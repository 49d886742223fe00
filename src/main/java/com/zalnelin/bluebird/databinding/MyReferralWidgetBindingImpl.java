/*
 * Binds the my-referral widget layout: mapBindings fills a nine-slot array, with the root in slot
 * 0 and the eight views with ids after it. The layout has no variables and no observed fields, so
 * setVariable and onFieldChange always return false and executeBindings only clears the dirty
 * flag.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

public class MyReferralWidgetBindingImpl extends MyReferralWidgetBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Slots follow the order of the views in the layout; for example, tvMyReferral is slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvMyReferralTitle, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvMyReferral, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnCopy, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnShare, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.vwDivider, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvCountUsed, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvUsedDescription, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textButtonHistory, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MyReferralWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 covers slot 0 and the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MyReferralWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnCopy is the first argument and is read from slot 3, since R.id.btnCopy
        // maps to 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and requests the first pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
