/*
 * Binds the L2st adapter row, whose only mapped view is its root RelativeLayout, and turns clicks
 * on that root into OnListClickListener calls. setVariable routes the item, position and
 * itemClickListener ids to their setters. setPosition sets dirty bit 0x2 and setItemClickListener
 * sets 0x4, and each requests a rebind, while invalidateAll sets 0x8. executeBindings attaches
 * mCallback3 on a pass that sees 0x8, and mCallback3 forwards clicks to _internalCallbackOnClick.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;

public class L2stAdapterBindingImpl extends L2stAdapterBinding implements com.zalnelin.bluebird.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final android.widget.RelativeLayout mboundView0;
    public final android.view.View.OnClickListener mCallback3;

    public L2stAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds is null and the count is 1, so mapBindings yields only the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public L2stAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callback is built with this binding and source id 1 before invalidateAll, so the
        // bind pass it schedules has a listener to attach.
        mCallback3 = new com.zalnelin.bluebird.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setItem(com.zalnelin.bluebird.ct.l2st.L2stData Item) {
        // The item is not used by this layout.
        this.mItem = Item;
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a bit set after a clear stays for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(com.zalnelin.bluebird.utils.OnListClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zalnelin.bluebird.ct.l2st.L2stData) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.zalnelin.bluebird.utils.OnListClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock lets setters called during this pass leave
            // their bits for the next one. Bits 0x2 and 0x4 cause no view update in this method.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x8 is only set by invalidateAll, so the click callback is attached on a full rebind
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // The listener and position are read when the click happens, not at bind time, so after
        // setPosition(3) the next click reports 3 even if no bind pass has run. With no listener
        // set, the click does nothing, and sourceId is not checked.
        com.zalnelin.bluebird.utils.OnListClickListener itemClickListener = mItemClickListener;
        java.lang.Integer position = mPosition;

        if (itemClickListener != null) {

            itemClickListener.onListClickListener(position, 0);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
