/*
 * Finds the horizontal list item's views by id, hands them to the parent, and then tracks only
 * whether a bind pass is due. mapBindings returns four slots: the root CardView at 0 and the
 * image, title and description at 1, 2 and 3. The parent takes description, image, title, so the
 * constructor passes slot 3 first and the slot numbers do not follow the parameter order.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class L1stItemHorizontalBindingImpl extends L1stItemHorizontalBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageItem, 1);
        sViewsWithIds.put(R.id.titleItem, 2);
        sViewsWithIds.put(R.id.descriptionItem, 3);
    }
    public final androidx.cardview.widget.CardView mboundView0;

    public L1stItemHorizontalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public L1stItemHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.descriptionItem maps to slot 3, which is the first argument and becomes
        // descriptionItem; R.id.titleItem maps to slot 2, which is the last argument and becomes
        // titleItem.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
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
    public boolean setVariable(int variableId, Object variable)  {
        // Always false, because the layout declares no variables.
        return false;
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
