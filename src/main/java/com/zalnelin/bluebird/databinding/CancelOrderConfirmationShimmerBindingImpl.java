/*
 * Binds the shimmer layout for the cancel order confirmation to its superclass fields. Eight text
 * views receive slots 1 to 8, the root ConstraintLayout takes slot 0, and mapBindings fills a
 * nine-entry array from the view tree. The constructor casts and passes the views, clears the
 * root's layout tag, records the binding on the root and marks everything dirty. The dirty-flag
 * long is shared by invalidateAll, hasPendingBindings and executeBindings, and executeBindings
 * does nothing else but clear it.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class CancelOrderConfirmationShimmerBindingImpl extends CancelOrderConfirmationShimmerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvTitle takes slot 1, the first slot after the root's slot 0.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.tv2, 3);
        sViewsWithIds.put(R.id.tv3, 4);
        sViewsWithIds.put(R.id.tv4, 5);
        sViewsWithIds.put(R.id.tv5, 6);
        sViewsWithIds.put(R.id.tv6, 7);
        sViewsWithIds.put(R.id.tv7, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public CancelOrderConfirmationShimmerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is the eight ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CancelOrderConfirmationShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives tv1 to tv7 from slots 2 to 8 first, and tvTitle from slot 1
        // last. A view of another type in any slot would make its cast throw ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag has served mapBindings and is cleared before setRootTag records
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initializer has just set mDirtyFlags to all ones; this call narrows it to 0x1 and
        // requests a rebind.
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
                // Any nonzero bit means a rebind is pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Nothing is stored, and every variable id is reported as accepted.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view updates happen; resetting the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
