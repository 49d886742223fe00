/*
 * Binds an L3st row so that a click on its RelativeLayout root reports the row's position to an
 * OnListClickListener. setPosition and setItemClickListener store the value, set a dirty bit,
 * notify the property and request a rebind. setVariable routes BR ids to the three setters.
 * executeBindings only attaches the click listener, so the position and listener are read at click
 * time rather than at bind time.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ct.l3st.L3stData;
import com.zalnelin.bluebird.generated.callback.OnClickListener;
import com.zalnelin.bluebird.utils.OnListClickListener;
import com.zalnelin.bluebird.BR;

public class L3stAdapterBindingImpl extends L3stAdapterBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final RelativeLayout mboundView0;
    // variables
    public final View.OnClickListener mCallback18;

    public L3stAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public L3stAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the only test in executeBindings, which sets the root's click
                // listener.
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
    public void setItem(L3stData Item) {
        // Stores only, with no dirty bit, notification or rebind; nothing in this class reads
        // mItem.
        this.mItem = Item;
    }

    // 8 is the property id of position
    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        // The rebind this requests finds only 0x2 set, so executeBindings writes nothing; the new
        // value takes effect when the next click reads mPosition.
        super.requestRebind();
    }

    // 5 is the property id of itemClickListener
    @Override
    public void setItemClickListener(OnListClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for the three known BR ids. A value of the wrong type for one of them fails
        // its cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((L3stData) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((OnListClickListener) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        Integer position = mPosition;
        OnListClickListener itemClickListener = mItemClickListener;
        if (itemClickListener != null) {
            // position may be null and is forwarded unchanged, with a fixed second argument of 0.
            // sourceId and view are ignored, and a null listener makes the click do nothing.
            itemClickListener.onListClickListener(position, 0);
        }
    }
    // dirty flag: 0x2 position, 0x4 itemClickListener, 0x8 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
