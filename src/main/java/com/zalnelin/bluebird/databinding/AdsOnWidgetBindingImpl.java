/*
 * Builds the ads_on_widget binding. mapBindings fills a 7-slot array with the root LinearLayout in
 * slot 0 and the six id-listed views in slots 1 to 6. The constructor casts these into the
 * superclass fields, clears the root's tag, tags the root with this binding and asks for a first
 * bind. The layout has no variables or observables, so each bind just clears mDirtyFlags.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class AdsOnWidgetBindingImpl extends AdsOnWidgetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvTitleAds is slot 1 and icChevronRecipient is slot 6, so the array size of 7 below is
        // the highest slot plus one.
        sViewsWithIds.put(R.id.tvTitleAds, 1);
        sViewsWithIds.put(R.id.imageItemAds, 2);
        sViewsWithIds.put(R.id.tvTitleItem, 3);
        sViewsWithIds.put(R.id.tvDiscountItem, 4);
        sViewsWithIds.put(R.id.textButtonDetailAds, 5);
        sViewsWithIds.put(R.id.icChevronRecipient, 6);
    }

    public AdsOnWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AdsOnWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the icChevronRecipient argument is slot 6, and imageItemAds is slot 2, cast
        // to ShapeableImageView to match its layout type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, because the layout has nothing else to mark dirty.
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
        // Returns false for every id, because the layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count passed to super is 0, so there is never a field change to
        // handle.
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
