/*
 * Wires the dialog layout's views into the fields declared by DialogWidgetFragmentBinding and
 * tracks whether a rebind is pending. The two-argument constructor has mapBindings scan the root,
 * placing each id-bearing view in the slot given by sViewsWithIds. The three-argument constructor
 * then casts those slots into the superclass. No variables or observed fields are accepted, so a
 * rebind does nothing but clear mDirtyFlags.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public class DialogWidgetFragmentBindingImpl extends DialogWidgetFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is reserved for the root ConstraintLayout, so ids start at slot 1; four ids plus
        // the root give the array length of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.bottomSheetContainer, 1);
        sViewsWithIds.put(R.id.toastWidget, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.action, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogWidgetFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogWidgetFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are watched; views are passed in the superclass's
        // parameter order, e.g. slot 4 (id action) first and slot 1 (bottomSheetContainer) second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flags is the entire bind, after which
            // hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
