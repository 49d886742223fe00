/*
 * Concrete binding for the delivery order track widget. mapBindings fills 24 slots, with the root
 * in slot 0 and 23 views located through sViewsWithIds, and the constructor casts them into the
 * superclass fields. The constructor then clears the root tag, records this binding on the root
 * and calls invalidateAll. No variables or fields are bound, so the class only moves mDirtyFlags
 * between nonzero and zero.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class DeliveryOrderTrackWidgetBindingImpl extends DeliveryOrderTrackWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 23 are assigned in this block. Slot 0 is kept for the root, so mapBindings is
        // asked for 24.
        sViewsWithIds.put(R.id.ivPickup, 1);
        sViewsWithIds.put(R.id.containerSender, 2);
        sViewsWithIds.put(R.id.pickupClickableArea, 3);
        sViewsWithIds.put(R.id.statusPickup, 4);
        sViewsWithIds.put(R.id.tvPickup, 5);
        sViewsWithIds.put(R.id.textNotesPickupContainer, 6);
        sViewsWithIds.put(R.id.textNotesPickup, 7);
        sViewsWithIds.put(R.id.viewDividerSender1, 8);
        sViewsWithIds.put(R.id.textContactSender, 9);
        sViewsWithIds.put(R.id.viewDividerSender2, 10);
        sViewsWithIds.put(R.id.textButtonDetailSender, 11);
        sViewsWithIds.put(R.id.icChevronSender, 12);
        sViewsWithIds.put(R.id.ivDots, 13);
        sViewsWithIds.put(R.id.ivDropOff, 14);
        sViewsWithIds.put(R.id.containerRecipient, 15);
        sViewsWithIds.put(R.id.dropOffClickableArea, 16);
        sViewsWithIds.put(R.id.statusDestination, 17);
        sViewsWithIds.put(R.id.tvDropOff, 18);
        sViewsWithIds.put(R.id.viewDividerRecipient1, 19);
        sViewsWithIds.put(R.id.textContactRecipient, 20);
        sViewsWithIds.put(R.id.viewDividerRecipient2, 21);
        sViewsWithIds.put(R.id.textButtonDetailRecipient, 22);
        sViewsWithIds.put(R.id.icChevronRecipient, 23);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Holds -1 until the constructor's invalidateAll sets 0x1L; any nonzero value means a rebind
     * is pending.
     */
    public long mDirtyFlags = -1L;

    public DeliveryOrderTrackWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public DeliveryOrderTrackWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, containerRecipient is the first view parameter and R.id.containerRecipient
        // was put at slot 15, so it is read from bindings[15]. The last parameter,
        // viewDividerSender2, comes from slot 10.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[15], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (android.widget.ImageView) bindings[23], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[7], (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[5], (android.view.View) bindings[19], (android.view.View) bindings[21], (android.view.View) bindings[8], (android.view.View) bindings[10]);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapping is complete, before setRootTag attaches this
        // binding to it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write is locked so it cannot interleave with hasPendingBindings or
            // executeBindings; requestRebind runs outside the lock.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId while storing nothing, so callers cannot use the result
        // to detect an unknown id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so there is never a field whose
        // change needs handling.
        return false;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            // Resetting the flags is all a rebind does; no view is written here.
            mDirtyFlags = 0;
        }
    }

}
