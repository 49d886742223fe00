/*
 * Fills the call center item binding from the inflated view tree. Four view ids get slots 1 to 4,
 * mapBindings places the views into a five-entry array with the root in slot 0, and the
 * constructor casts them into the superclass fields. The root itself becomes the containerFirst
 * field, so no separate root field is kept. A dirty-flag long is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, which touches no views.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class CallCenterItemWidgetBindingImpl extends CallCenterItemWidgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageCall, 1);
        sViewsWithIds.put(R.id.textServiceCall, 2);
        sViewsWithIds.put(R.id.textNumberCall, 3);
        sViewsWithIds.put(R.id.buttonCall, 4);
    }

    public CallCenterItemWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CallCenterItemWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 goes in as containerFirst. The other arguments follow the
        // superclass parameter order, so buttonCall from slot 4 comes first.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // containerFirst is the root view, so this clears the root's layout tag before setRootTag
        // records the binding on it.
        this.containerFirst.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones from its initializer, which runs just after super returns.
        // This call replaces that value with 0x1.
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
        // This layout has no variables, so nothing is kept and true is returned for any id.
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
            // Clearing the flags is the only work, so hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
