/*
 * Builds the fleet list binding from an inflated hierarchy whose root is a ConstraintLayout.
 * sViewsWithIds gives ten views indices 1 to 10, mapBindings fills an eleven-slot array, and each
 * slot is cast into the parent constructor. Nothing is bound to data, so the only state is the
 * dirty mask set by invalidateAll and cleared by executeBindings under the instance lock.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.R;

public class CityShuttleFleetListFragmentBindingImpl extends CityShuttleFleetListFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The order here fixes the array index of each view; the constructor's casts depend on it.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.roundTripIndicator, 2);
        sViewsWithIds.put(R.id.containerShuttleRoundTripSchedule, 3);
        sViewsWithIds.put(R.id.filterWidget, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
        sViewsWithIds.put(R.id.emptyWidgetIcon, 7);
        sViewsWithIds.put(R.id.emptyWidgetTitle, 8);
        sViewsWithIds.put(R.id.emptyWidgetDesc, 9);
        sViewsWithIds.put(R.id.btnEmptyAction, 10);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CityShuttleFleetListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven is ten ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CityShuttleFleetListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnEmptyAction at index 10 is cast first, toolbar at index 1 last, following the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (com.zalnelin.bluebird.ui.widgets.shuttleroundtripscheduledetail.ShuttleRoundTripScheduleDetailWidget) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.zalnelin.bluebird.ui.widgets.shuttleschedulefilter.ShuttleScheduleFilterWidget) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so lookups from that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero mask counts as pending; 0x2L is used even though this layout
                // declares no variable.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every id.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the mask; no views are touched.
            mDirtyFlags = 0;
        }
    }

}
