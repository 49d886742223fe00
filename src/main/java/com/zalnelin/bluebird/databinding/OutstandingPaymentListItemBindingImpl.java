/*
 * Binds the outstanding-payment list item layout, which has no variables, to its views. The static
 * table gives eight child ids slots 1 to 8. The first constructor collects a 9-slot array with
 * that table. The second constructor hands the slots to the superclass, with the root
 * MaterialCardView in slot 0. Dirty tracking uses mDirtyFlags under the instance lock:
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.R;

public class OutstandingPaymentListItemBindingImpl extends OutstandingPaymentListItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is taken by the root card, so the children start at 1 and the total count is 9.
        sViewsWithIds.put(R.id.clContainer, 1);
        sViewsWithIds.put(R.id.iconPayment, 2);
        sViewsWithIds.put(R.id.containerPayment, 3);
        sViewsWithIds.put(R.id.ly_title, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvDefaultPayment, 6);
        sViewsWithIds.put(R.id.tvBalance, 7);
        sViewsWithIds.put(R.id.selectedItemRadio, 8);
    }

    /**
     * All bits set, so the binding reports pending work until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public OutstandingPaymentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public OutstandingPaymentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root card, goes first. The rest follow the superclass order rather than slot
        // order, for example bindings[3] (containerPayment) precedes bindings[2] (iconPayment).
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The card is the root. Its tag is cleared after mapping, and setRootTag then stores this
        // binding on the root view.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. Any nonzero value makes hasPendingBindings return
                // true.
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
        // No variable is declared for this layout, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state; no view property is written.
            mDirtyFlags = 0;
        }
    }
}
