/*
 * Fills the PickupDestinationWidgetBinding fields from a six-slot view array and binds no
 * variables or expressions. The constructor chain first lets mapBindings collect the views, then
 * casts them into the superclass fields and attaches itself to the root. It then calls
 * invalidateAll, which sets a dirty bit and schedules executeBindings, and that pass clears the
 * bit again.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

public class PickupDestinationWidgetBindingImpl extends PickupDestinationWidgetBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five id-keyed views take slots 1 to 5 and the root takes slot 0, which gives the 6 passed to
     * mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.etPickup, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.etDestination, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.switchButton, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ivSwitch, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.icSnapPickup, 5);
    }

    public PickupDestinationWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PickupDestinationWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalnelin.bluebird.ui.widgets.DestinationEditTextWidget) bindings[2]
            , (com.zalnelin.bluebird.ui.widgets.PickupEditTextWidget) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            );
        // parentPickupDestination is bindings[0], the root, so this clears the root's lookup tag
        // before setRootTag stores the binding on it.
        this.parentPickupDestination.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones field-initializer value. Either way, hasPendingBindings
                // reports true until executeBindings runs.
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
            // Resetting to 0 is the whole pass, since no view reads a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
