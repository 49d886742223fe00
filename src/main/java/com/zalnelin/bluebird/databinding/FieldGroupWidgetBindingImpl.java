/*
 * Binds the field_group_widget layout, whose root LinearLayout includes a field_widget layout, and
 * passes each lifecycle call to the included binding. This binding has no variables and no
 * observed fields, so its own work is only tracking a single "invalidated" bit. Invalidation,
 * pending checks and execution all reach the child, so the child binds whenever this binding does.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class FieldGroupWidgetBindingImpl extends FieldGroupWidgetBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 for the root and 1 for the included binding; the include is registered
        // under the root (index 0) with its layout name, its slot and its layout id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"field_widget"},
            new int[] {1},
            new int[] {R.layout.field_widget});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.zalnelin.bluebird.databinding.FieldWidgetBinding mboundView0;

    /**
     * Builds a two-slot array, from which slot 1 receives the already-created FieldWidgetBinding.
     */
    public FieldGroupWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FieldGroupWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.fieldGroupView.setTag(null);
        this.mboundView0 = (com.zalnelin.bluebird.databinding.FieldWidgetBinding) bindings[1];
        // Registering the child makes it part of this binding's lifecycle, such as its lifecycle
        // owner.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too; otherwise a full rebind here would leave the included
        // views stale.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so callers waiting on this binding
        // also wait for the included layout.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for every id, since no variables are declared.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the bit and then runs the child's pending bindings, the only real work done here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
