/*
 * Concrete binding for the shimmer layout: a static table maps four view ids to slots 1 to 4 of
 * the array that mapBindings fills, with slot 0 holding the root container. The constructor casts
 * each slot, hands them to the parent, clears the root's lookup tag and marks everything dirty.
 * With no variables bound, executeBindings only clears mDirtyFlags, so hasPendingBindings turns
 * false after each pass. Inside the finding fleet binding, that outer binding forwards
 * invalidation, pending checks and execution to this one.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class FindingFleetWidgetShimmerBindingImpl extends FindingFleetWidgetShimmerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no nested includes, so the include table stays null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.fleetInfoWidget, 3);
        sViewsWithIds.put(R.id.paymentOrderWidget, 4);
    }

    public FindingFleetWidgetShimmerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array: the root at slot 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Parent parameter order differs from slot order: description takes slot 2 and status slot 1.
     */
    public FindingFleetWidgetShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zalnelin.bluebird.ui.widgets.FleetInfoWidget) bindings[3]
            , (com.zalnelin.bluebird.ui.widgets.PaymentOrderWidget) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The root container has no entry in sViewsWithIds and carries a binding tag, which is
        // cleared here.
        this.findingFleetContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means pending; this replaces the all-bits-set initial value when the
                // constructor calls this method.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags under the lock; no view is updated because no variables are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
