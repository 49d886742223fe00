/*
 * Implements the retry binding. The constructor takes four view slots found by tag, clears those
 * tags, creates one click forwarder with source id 1 and invalidates everything. executeBindings
 * then pushes the label, drawable and message to their views according to the dirty bits.
 * setVariable routes BR.onActionClick to setOnActionClick, and the listener it stores receives
 * button clicks through _internalCallbackOnClick.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;

public class GenericRetryViewBindingImpl extends GenericRetryViewBinding implements com.zalnelin.bluebird.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, every slot in the four-entry bindings array comes from view tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback16;

    public GenericRetryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public GenericRetryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnGenericRetry.setTag(null);
        this.imvGenericRetry.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGenericRetry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.zalnelin.bluebird.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this triggers each branch,
                // including attaching the click forwarder.
                mDirtyFlags = 0x10L;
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
    public void setOnActionClick(android.view.View.OnClickListener OnActionClick) {
        this.mOnActionClick = OnActionClick;
        synchronized(this) {
            // Bit 0x8 is in no mask that executeBindings tests, so the rebind leaves the views as
            // they are; the new listener still takes effect because the forwarder reads
            // mOnActionClick on each click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.onActionClick == variableId) {
            setOnActionClick((android.view.View.OnClickListener) variable);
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
        java.lang.String textAction = mTextAction;
        java.lang.String text = mText;
        android.graphics.drawable.Drawable image = mImage;

        // The forwarder is attached once per full invalidation, not on each listener change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnGenericRetry.setOnClickListener(mCallback16);
        }
        // Each mask pairs a field bit with 0x10: 0x2 for the label, 0x1 for the drawable and 0x4
        // for the message. With dirtyFlags 0x4, only the message is rewritten.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGenericRetry, textAction);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imvGenericRetry, image);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenericRetry, text);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onActionClick = mOnActionClick;

        // Every source id is forwarded, since this binding creates only one forwarder; a null
        // listener drops the click.
        if (onActionClick != null) {
            onActionClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
