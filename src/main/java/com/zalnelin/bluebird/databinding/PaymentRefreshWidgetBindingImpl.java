/*
 * Binds a layout whose root is a ShimmerFrameLayout to the view fields of
 * PaymentRefreshWidgetBinding, without evaluating any binding expressions. The static table lets
 * mapBindings place each identified view in a fixed slot. The second constructor casts those slots
 * into the superclass fields. Construction ends in invalidateAll, which marks the binding dirty
 * and schedules executeBindings, whose only work is to clear the flags again.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

public class PaymentRefreshWidgetBindingImpl extends PaymentRefreshWidgetBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
     * these seven entries plus the root give the size 8 passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerTipWidget, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ly_header_tip_widget, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.bg_image, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.title, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.description, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.refresh_layout, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ic_coin_phone, 7);
    }

    public PaymentRefreshWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the root's view tree once and collects the views into an array of 8 slots, which
        // the other constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PaymentRefreshWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // loading is bindings[0], the root. This clears the plain tag mapBindings used to
        // recognise it, and setRootTag then attaches this binding to the same view.
        this.loading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags in this class hold this binding's own lock.
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true. This overwrites the all-ones
                // value the field initializer stored once the superclass constructor returned.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only resets the flags to 0, which keeps
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
