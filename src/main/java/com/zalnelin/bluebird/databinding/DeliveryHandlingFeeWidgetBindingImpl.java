/*
 * Binds the delivery handling fee widget layout by mapping six view slots out of the inflated
 * hierarchy through sViewsWithIds and handing them to the superclass. The constructor then marks
 * the binding dirty so that a rebind is scheduled. Nothing is observed and no variable is stored,
 * so executeBindings only clears mDirtyFlags.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class DeliveryHandlingFeeWidgetBindingImpl extends DeliveryHandlingFeeWidgetBinding {
    /**
     * Starts at -1, with all bits set, so the binding already counts as pending before the
     * constructor's invalidateAll runs. It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, which is
        // why mapBindings is asked for 6 slots to hold five ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clDeliveryHandlingFee, 1);
        sViewsWithIds.put(R.id.tvHandlingFee, 2);
        sViewsWithIds.put(R.id.ivHandlingFee, 3);
        sViewsWithIds.put(R.id.tvHandlingFeeValue, 4);
        sViewsWithIds.put(R.id.tvHandlingFeeDescription, 5);
    }

    public DeliveryHandlingFeeWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DeliveryHandlingFeeWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass parameter order, not slot order. For example,
        // tvHandlingFee was put at slot 2, so bindings[2] is cast to TextView and passed as the
        // fourth view argument. The 0 is the local field count, which fits onFieldChange never
        // observing anything.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        // setRootTag records this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag write is locked, but the rebind request is made after the lock is released.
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
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags and updates no view; afterwards hasPendingBindings reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
