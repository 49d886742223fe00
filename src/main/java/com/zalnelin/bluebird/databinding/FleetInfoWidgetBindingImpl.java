/*
 * Concrete binding for fleet_info_widget: sViewsWithIds assigns eleven view ids to slots 1 to 11,
 * and mapBindings fills a twelve-slot array whose slot 0 holds the root ConstraintLayout, kept
 * here as widgetRoot. The constructor casts each slot to its type, passes them to the parent in
 * parameter order, clears the root's tag and marks the binding dirty. No variables or observable
 * fields are bound, so executeBindings only resets mDirtyFlags, and after each pass
 * hasPendingBindings stays false until the next invalidateAll.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class FleetInfoWidgetBindingImpl extends FleetInfoWidgetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no includes, so no include table is built.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widgetContainerNonGoldenBird, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.service, 3);
        sViewsWithIds.put(R.id.capacityWidget, 4);
        sViewsWithIds.put(R.id.passcodeRide, 5);
        sViewsWithIds.put(R.id.widgetContainerGoldenBird, 6);
        sViewsWithIds.put(R.id.ivCarIcon, 7);
        sViewsWithIds.put(R.id.tvCarType, 8);
        sViewsWithIds.put(R.id.tvRentTime, 9);
        sViewsWithIds.put(R.id.icInfoGbRent, 10);
        // The id passcode_gb fills slot 11, which the constructor passes on as passcodeGb.
        sViewsWithIds.put(R.id.passcode_gb, 11);
    }
    /**
     * Root of the layout from slot 0; it has no matching field in the parent class.
     */
    @NonNull
    public final ConstraintLayout widgetRoot;

    public FleetInfoWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Parent order differs from slot order: capacityWidget comes first from slot 4 and
     * widgetContainerNonGoldenBird last from slot 1.
     */
    public FleetInfoWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalnelin.bluebird.ui.widgets.CapacityWidget) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.zalnelin.bluebird.ui.widgets.PasscodeWidget) bindings[11]
            , (com.zalnelin.bluebird.ui.widgets.PasscodeWidget) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.widgetRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no id entry and carries a binding tag, cleared once mapping is done.
        this.widgetRoot.setTag(null);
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
        synchronized(this) {
            // Reset under the lock shared with invalidateAll, so a later invalidation stays
            // pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
