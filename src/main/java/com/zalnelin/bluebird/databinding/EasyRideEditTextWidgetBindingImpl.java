/*
 * Concrete binding for the edit-text widget layout. Four named views get slots 1 to 4 and the root
 * takes slot 0, mapBindings fills a five-slot array, and the constructor casts each slot into the
 * parent's field order. Unlike the banner binding, the root is itself a parent field, container,
 * so no separate root field is kept. No variables are bound; the dirty flag only tracks whether a
 * rebind is pending.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import com.zalnelin.bluebird.R;

public class EasyRideEditTextWidgetBindingImpl extends EasyRideEditTextWidgetBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.taxiNumberEditText, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
        // The parent expects actionButton, container, icon, infoButton, taxiNumberEditText, hence
        // the slot order 3, 0, 1, 4, 2 below.
        sViewsWithIds.put(R.id.infoButton, 4);
    }

    public EasyRideEditTextWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EasyRideEditTextWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        // container is slot 0, the root view, so this clears the root's plain tag before
        // setRootTag records this binding on root.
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
            // Clears the flags without touching any view.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
