/*
 * Finds the views of a search place row once and binds no data to them. With no variables and no
 * observed fields, setVariable and onFieldChange always return false, and executeBindings only
 * clears the dirty flag. Any content therefore has to be set through the view fields directly.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.R;

public class SearchPlaceItemBindingImpl extends SearchPlaceItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets its own slot from 1 to 11; slot 0 is the root, which is found by its tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shimmerContainer, 1);
        sViewsWithIds.put(R.id.clContainer, 2);
        sViewsWithIds.put(R.id.itemRow, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.contentContainer, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.bookmarkButtonContainer, 8);
        sViewsWithIds.put(R.id.bookmarkButton, 9);
        sViewsWithIds.put(R.id.thinDivider, 10);
        sViewsWithIds.put(R.id.subPlacesContainer, 11);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchPlaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots hold the root plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SearchPlaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so invalidating just sets it and schedules a pass.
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
        // Every variable id is rejected, so setting a variable on this binding has no effect.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only resets the flag, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): invalidate all
    */
}
