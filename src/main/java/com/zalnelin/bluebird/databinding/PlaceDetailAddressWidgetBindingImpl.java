/*
 * Fills the PlaceDetailAddressWidgetBinding fields from a seven-slot view array, and keeps the
 * root ConstraintLayout in its own field because the base class has none for it. mapBindings
 * collects the views, and the second constructor casts them into place and attaches the binding to
 * the root. invalidateAll then schedules executeBindings, which only clears the dirty flags
 * because no expressions are bound.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

public class PlaceDetailAddressWidgetBindingImpl extends PlaceDetailAddressWidgetBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six id-keyed views in slots 1 to 6 plus the root at slot 0 give the count 7 passed to
     * mapBindings. The super arguments follow the base constructor's order, not slot order:
     * containerDetailAddress is passed first but sits in slot 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerLandmark, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.placeTypeIconLandmark, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.placeNameLandmark, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.containerDetailAddress, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.placeTypeIcon, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.placeAddress, 6);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlaceDetailAddressWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PlaceDetailAddressWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's lookup tag, and setRootTag then stores this binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value. Any non-zero value means a pass is
                // pending.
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
            // Clearing the flags is the whole pass, and hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
