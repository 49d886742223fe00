/*
 * Connects the call selection layout's two named views and its root to the binding. A static table
 * gives the ids slots 1 and 2, mapBindings fills a three-entry array from the view tree with the
 * root in slot 0, and the constructor casts the entries into the superclass fields and keeps the
 * root here. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag long; no
 * expression reads it, so executeBindings only resets it to 0.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class CallSelectionWidgetBindingImpl extends CallSelectionWidgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textDescription, 1);
        // The field listCallCenter receives whatever view sits in slot 2 under this id.
        sViewsWithIds.put(R.id.list_call_center, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public CallSelectionWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CallSelectionWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // listCallCenter from slot 2 is passed before textDescription from slot 1 because the
        // superclass parameters come in that order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared once its views are mapped, and setRootTag then stores
        // this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the all-ones initializer of mDirtyFlags and leaves it at 0x1, so a
        // rebind is pending from the start.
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
        // No variable belongs to this layout; nothing is stored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // After this, hasPendingBindings returns false until invalidateAll marks the flags again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
