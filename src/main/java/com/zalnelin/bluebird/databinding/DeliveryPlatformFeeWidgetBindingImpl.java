/*
 * Concrete binding for the platform-fee widget layout, with no bound variables. It locates the six
 * id-tagged views plus the root, hands them to the parent constructor and tracks a single dirty
 * bit. Construction maps the view tree into a seven-slot array, clears the root's tag, records
 * this binding on the root and then calls invalidateAll, which marks the binding dirty and
 * schedules a rebind. executeBindings only clears the flags, so a rebind updates no view.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class DeliveryPlatformFeeWidgetBindingImpl extends DeliveryPlatformFeeWidgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and has no entry
        // here, so the constructor reads the root container from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clDeliveryHandlingFee, 1);
        sViewsWithIds.put(R.id.tvPlatformFee, 2);
        sViewsWithIds.put(R.id.ivPlatformFee, 3);
        sViewsWithIds.put(R.id.tvPlatformFeeStrikethrough, 4);
        sViewsWithIds.put(R.id.tvPlatformFeeValue, 5);
        sViewsWithIds.put(R.id.tvPlatformFeeDescription, 6);
    }
    // variables
    public long mDirtyFlags = -1L;

    public DeliveryPlatformFeeWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus the six mapped views, matching the highest slot index 6 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DeliveryPlatformFeeWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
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
            mDirtyFlags = 0;
        }
    }
}
