/*
 * Concrete binding for the history order card. A static id-to-slot table lets mapBindings fill a
 * 9-slot array from the inflated tree, and the second constructor casts each slot into the base
 * fields. The root container sits in slot 0 and is not listed by id, while the eight ids map to
 * slots 1 through 8. The binding holds no variables or observed fields, so a binding pass only
 * clears the dirty flag and changes no view.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class HistoryOrderCardWidgetBindingImpl extends HistoryOrderCardWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings receives null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.historyOrderContainer, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.containerInfoHistory, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.desc, 6);
        sViewsWithIds.put(R.id.rating, 7);
        sViewsWithIds.put(R.id.amount, 8);
    }

    public HistoryOrderCardWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public HistoryOrderCardWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, exposed as container; amount comes first in alphabetical order but
        // lives in slot 8 according to the table above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's lookup tag before setRootTag tags the root with this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag marks a pending pass; executeBindings resets it to 0.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
