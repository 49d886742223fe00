/*
 * Implements the empty-state binding by copying the four stored values into views on each rebind,
 * updating only the groups whose dirty bits are set. The constructor maps ten view slots, clears
 * their mapping tags, creates two click forwarders with source ids 1 and 2, and calls
 * invalidateAll so that the first executeBindings fills every view and wires both rows. Clicks on
 * either row come back through _internalCallbackOnClick, which hands them to the current
 * mOnActionClick.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class GenericEmptyViewBindingImpl extends GenericEmptyViewBinding implements com.zalnelin.bluebird.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only btn_action is found by id, in slot 9; the other slots come from the tags that
     * mapBindings reads and the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_action, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback13;

    public GenericEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public GenericEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the mapping tags on the tag-located views; btnAction keeps its tag because it was
        // found by id.
        this.btnGenericEmptyPrimary.setTag(null);
        this.btnGenericEmptyStroke.setTag(null);
        this.imageGenericEmptyPrimary.setTag(null);
        this.imageGenericEmptyStroke.setTag(null);
        this.imvGenericEmpty.setTag(null);
        this.llGenericEmptyPrimary.setTag(null);
        this.llGenericEmptyStroke.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGenericEmpty.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.zalnelin.bluebird.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.zalnelin.bluebird.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask tested in executeBindings, so a full invalidation
                // runs every branch.
                mDirtyFlags = 0x20L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means any flag raised while the views
            // are being updated stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable image = mImage;
        java.lang.String imageAction = mImageAction;
        java.lang.String textAction = mTextAction;
        java.lang.String text = mText;

        // Bit 0x8 marks the row label. With dirtyFlags 0x8, 0x8 & 0x28 is 0x8, so both row labels
        // update, while 0x8 & 0x24 is 0, so the icons are skipped.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGenericEmptyPrimary, textAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGenericEmptyStroke, textAction);
        }
        // Bit 0x4 marks the icon URI string, which both row icons load.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.imageGenericEmptyPrimary, imageAction);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.imageGenericEmptyStroke, imageAction);
        }
        // Bit 0x1 marks the illustration drawable.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imvGenericEmpty, image);
        }
        // Listeners are attached only on a full invalidation; the forwarders read mOnActionClick
        // at click time, so a new listener takes effect without a rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.llGenericEmptyPrimary.setOnClickListener(mCallback13);
            this.llGenericEmptyStroke.setOnClickListener(mCallback14);
        }
        // Bit 0x10 marks the message text.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenericEmpty, text);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ignores any source id other than the two row forwarders.
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onActionClick = mOnActionClick;
        boolean onActionClickJavaLangObjectNull = false;

        // A null listener turns the click into a no-op.
        onActionClickJavaLangObjectNull = (onActionClick) != (null);
        if (onActionClickJavaLangObjectNull) {
            onActionClick.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
