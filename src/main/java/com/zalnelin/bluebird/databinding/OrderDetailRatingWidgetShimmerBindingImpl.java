/*
 * Binds the rating shimmer layout. Five ids map to slots 1 through 5 of a six-entry array, slot 0
 * is the root ConstraintLayout, and the constructor hands the typed views to the superclass. With
 * nothing to observe or bind, the methods only keep one dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package com.zalnelin.bluebird.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderDetailRatingWidgetShimmerBindingImpl extends OrderDetailRatingWidgetShimmerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slots differ from the rating widget table: textRatingNegative is slot 4 here but
        // slot 7 there, so the two tables cannot be shared. The highest slot is 5, matching the
        // count of 6 passed to mapBindings.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.titleRating, 1);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.ratingBar, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvFeedback, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textRatingNegative, 4);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.textRatingPositive, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public OrderDetailRatingWidgetShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills the six slots by walking the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public OrderDetailRatingWidgetShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag on the root that mapBindings used to locate it.
        this.mboundView0.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write consistent with reads of the flag on other threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports true from construction until the first executeBindings, and again after
            // each invalidateAll.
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
        // No fields are observed, so no change ever requests a rebind through this method.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
