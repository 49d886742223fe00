/*
 * Concrete binding for the fleet row that finds nine views by id under a ConstraintLayout root and
 * passes them to the abstract parent. mapBindings fills a ten-slot array whose indices come from
 * the static table, and the constructor then reorders those slots into the parent's alphabetical
 * parameter order. It keeps slot 0 as the root and schedules a first rebind. With no variables or
 * observed fields, that rebind only clears a dirty flag.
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

public class ItemMultipleFleetBindingImpl extends ItemMultipleFleetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of this table, from icon at 1 to textPrice at 9; slot 0 is the
        // root, and each number must match the index read in the constructor.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.service, 2);
        sViewsWithIds.put(R.id.capacityWidget, 3);
        sViewsWithIds.put(R.id.promoInfo, 4);
        sViewsWithIds.put(R.id.iconPromo, 5);
        sViewsWithIds.put(R.id.textPromo, 6);
        sViewsWithIds.put(R.id.priceInfo, 7);
        sViewsWithIds.put(R.id.iconDynamicPrice, 8);
        sViewsWithIds.put(R.id.textPrice, 9);
    }

    public long mDirtyFlags;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemMultipleFleetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus the nine id-mapped views; a smaller size would leave no
        // room for slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemMultipleFleetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from the slot the table gave its id. For example, capacityWidget,
        // the first parameter, comes from slot 3, and textPromo, the last, from slot 6.
        super(bindingComponent, root, 0
                , (com.zalnelin.bluebird.ui.widgets.CapacityWidget) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
        );
        // All bits are set until invalidateAll narrows the value to one.
        this.mDirtyFlags = -1;

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag so the root keeps only the binding stored by setRootTag.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings on a later pass instead of now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout defines no variables, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notification falls to the default and
        // returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole rebind, after which hasPendingBindings is false.
            mDirtyFlags = 0;
        }
        // Nothing to do
    }
}
