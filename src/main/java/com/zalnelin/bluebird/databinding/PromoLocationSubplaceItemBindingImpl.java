/*
 * Connects the subplace item layout to its views. The id table gives each of six views a slot, and
 * the constructor fills a seven-slot array through mapBindings. It then passes the slots to the
 * parent in the parent's parameter order, and the flag methods schedule and clear rebinds. There
 * are no includes, variables or observed fields, so executing bindings only resets the dirty
 * flags.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

public class PromoLocationSubplaceItemBindingImpl extends PromoLocationSubplaceItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null and the array holds only the root and
        // the six id-mapped views.
        sIncludes = null;
        // Slot 0 is the root and ids take slots 1 to 6; for example R.id.description maps to 5,
        // and bindings[5] is passed as description.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.clContainer, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.itemRow, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.contentContainer, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.title, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.description, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.thinDivider, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PromoLocationSubplaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PromoLocationSubplaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order clContainer, contentContainer, description, itemRow,
        // thinDivider, title, so slot 3 is read before slot 5 and slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that located the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind; setRootTag just before lets DataBindingUtil.getBinding(root)
        // return this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the read in hasPendingBindings and the reset
        // in executeBindings.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set so the binding reads as dirty until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
