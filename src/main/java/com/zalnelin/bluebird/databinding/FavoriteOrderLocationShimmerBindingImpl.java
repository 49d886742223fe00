/*
 * Builds the concrete shimmer-row binding by finding its views by id and tracking pending work in
 * a dirty-flag word. Unlike the page bindings, the root itself is the container field, read from
 * slot 0. The constructor calls invalidateAll, which sets a nonzero flag and requests a rebind.
 * executeBindings clears the flags without touching any view, so hasPendingBindings is true only
 * in between.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class FavoriteOrderLocationShimmerBindingImpl extends FavoriteOrderLocationShimmerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imvService, 1);
        sViewsWithIds.put(R.id.containerInfoHistory, 2);
        sViewsWithIds.put(R.id.tvWarning, 3);
        sViewsWithIds.put(R.id.tvService, 4);
        sViewsWithIds.put(R.id.tvServiceTime, 5);
        sViewsWithIds.put(R.id.tvFare, 6);
    }

    public long mDirtyFlags = -1L;

    public FavoriteOrderLocationShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 7 slots: slot 0 holds the root, and slots 1 to 6 match the six ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FavoriteOrderLocationShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, so containerInfoHistory comes from slot 2
        // and tvWarning from slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for every id, since this layout accepts no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
