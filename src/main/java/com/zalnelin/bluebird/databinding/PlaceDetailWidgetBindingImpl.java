/*
 * Fills the PlaceDetailWidgetBinding fields from a four-slot view array and binds no variables.
 * mapBindings locates the three id-keyed views and the root, and the second constructor casts them
 * into the superclass fields and attaches itself to the root. invalidateAll then schedules
 * executeBindings, whose only effect is to clear the dirty flags.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

public class PlaceDetailWidgetBindingImpl extends PlaceDetailWidgetBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 come from these ids and slot 0 is the root, hence the size 4. For example,
     * placeName is slot 2 and is passed third to the super constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.placeTypeIcon, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.placeName, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.placeAddress, 3);
    }

    public PlaceDetailWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PlaceDetailWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // container is the root view at slot 0, and its lookup tag is cleared before setRootTag
        // attaches the binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value, and hasPendingBindings stays true until
                // executeBindings runs.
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
            // Nothing is bound, so the reset alone ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
