/*
 * Wires the shimmer card's views to their binding. Six view ids get slots one to six, mapBindings
 * fills a seven-entry array with the root in slot 0, and the constructor casts each entry for the
 * base class. With no variables or observed fields, setVariable and onFieldChange return false for
 * any input. The dirty flag only tracks whether executeBindings has run since the last
 * invalidateAll.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.R;

public class ActiveOrderCardWidgetShimmerBindingImpl extends ActiveOrderCardWidgetShimmerBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activeOrderContainer, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.fleetPicture, 4);
        sViewsWithIds.put(R.id.location, 5);
        sViewsWithIds.put(R.id.description, 6);
    }

    public ActiveOrderCardWidgetShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six mapped ids. The constructor reads up to index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActiveOrderCardWidgetShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots traced to fields: 1 is activeOrderContainer, 0 container, 6 description, 4
        // fleetPicture, 2 label, 5 location and 3 status.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        // container is slot 0, the root. Its tag is cleared before setRootTag tags the root with
        // this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every id, since this binding declares no variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
