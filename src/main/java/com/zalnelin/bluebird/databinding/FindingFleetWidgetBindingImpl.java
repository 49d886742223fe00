/*
 * Concrete binding for finding_fleet_widget: one static table maps view ids to slots in the array
 * that mapBindings fills from the inflated tree, and another places the
 * finding_fleet_widget_shimmer include inside the loading view. The constructor casts each slot to
 * its view type, hands them to the parent, clears the lookup tags and registers the included
 * shimmer binding as a child. invalidateAll, hasPendingBindings and executeBindings each act on
 * this binding's mDirtyFlags and also reach the child, so the shimmer layout is invalidated,
 * reported and executed together with the outer one. No variables or observable fields are bound.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class FindingFleetWidgetBindingImpl extends FindingFleetWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 9 matches the binding array given to mapBindings, and setIncludes names slot 1,
        // the loading view, as the parent of an include whose binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"finding_fleet_widget_shimmer"},
            new int[] {2},
            new int[] {R.layout.finding_fleet_widget_shimmer});
        // Slots 3 to 8 belong to views found by id; slot 0 is the root container, slot 1 the
        // loading view and slot 2 the include, so none of those three appear here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.fleetInfoWidget, 5);
        sViewsWithIds.put(R.id.multipleFleetInfoWidget, 6);
        sViewsWithIds.put(R.id.singleFleetInfoWidget, 7);
        sViewsWithIds.put(R.id.infoOutletWidget, 8);
    }
    /**
     * Binding of the included shimmer layout, taken from slot 2 of the mapped array.
     */
    @Nullable
    public final FindingFleetWidgetShimmerBinding shimmerBinding;

    public FindingFleetWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns a 9-slot array filled using sIncludes
        // and sViewsWithIds, which the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order: description comes first from
     * slot 4, the root container second from slot 0, and status last from slot 3.
     */
    public FindingFleetWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zalnelin.bluebird.ui.widgets.FleetInfoWidget) bindings[5]
            , (com.zalnelin.bluebird.ui.widgets.OrderInfoOutletWidget) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zalnelin.bluebird.ui.widgets.multiplefleetinfo.MultipleFleetInfoWidget) bindings[6]
            , (com.zalnelin.bluebird.ui.widgets.SingleFleetInfoWidget) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // These two views carry binding tags rather than entries in sViewsWithIds; the tags are
        // cleared once mapping is done.
        this.findingFleetContainer.setTag(null);
        this.loadingView.setTag(null);
        // shimmerBinding must be assigned before invalidateAll below, which dereferences it;
        // setContainedBinding then links the child to this binding.
        this.shimmerBinding = (com.zalnelin.bluebird.databinding.FindingFleetWidgetShimmerBinding) bindings[2];
        setContainedBinding(this.shimmerBinding);
        // Tags the root view with this binding so the binding can later be recovered from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending, as hasPendingBindings tests; the
                // field's all-bits-set initializer runs after the super constructor and is
                // replaced with 0x1 when the constructor calls this method.
                mDirtyFlags = 0x1L;
        }
        shimmerBinding.invalidateAll();
        // Schedules a later rebind pass instead of running executeBindings at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero, so the result is true if either
        // this binding or the shimmer child has work.
        if (shimmerBinding.hasPendingBindings()) {
            return true;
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
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset under the same lock invalidateAll uses, so an invalidation landing
            // after this reset stays pending for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work within this same pass.
        executeBindingsOn(shimmerBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
