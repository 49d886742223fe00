/*
 * Builds the change profile photo binding from an inflated view tree and tracks pending rebinds
 * through mDirtyFlags. The short constructor maps the root and seven keyed views into an
 * eight-slot array. The long constructor hands those slots to the base constructor in its
 * parameter order, attaches the binding to the root and marks it dirty. The model arrives through
 * setVariable or setViewModelBinding, which only store it, and executeBindings clears the flags
 * without updating any view.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class ModalChangeProfilePhotoFragmentBindingImpl extends ModalChangeProfilePhotoFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys take slots 1 to 7, with slot 0 left for the root, so mapBindings is asked for 8
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textChangePhotoTitle, 1);
        sViewsWithIds.put(R.id.clSelectFromGallery, 2);
        sViewsWithIds.put(R.id.imageGallery, 3);
        sViewsWithIds.put(R.id.clTakePhoto, 4);
        sViewsWithIds.put(R.id.imageCamera, 5);
        sViewsWithIds.put(R.id.clDeletePhoto, 6);
        sViewsWithIds.put(R.id.imageDeletePhoto, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModalChangeProfilePhotoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ModalChangeProfilePhotoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base parameters: clDeletePhoto from 6,
        // clSelectFromGallery from 2, clTakePhoto from 4, imageCamera from 5, imageDeletePhoto
        // from 7, imageGallery from 3 and textChangePhotoTitle from 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setViewModelBinding(com.zalnelin.bluebird.ui.pages.modalchangeprofilephoto.ModalChangeProfilePhotoViewModel ViewModelBinding) {
        // Only keeps the reference; it sets no flag and requests no rebind, and executeBindings
        // does not read the field.
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A call with any other id returns false and changes nothing, and an object of the wrong
        // type fails the cast with ClassCastException.
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((com.zalnelin.bluebird.ui.pages.modalchangeprofilephoto.ModalChangeProfilePhotoViewModel) variable);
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
        synchronized(this) {
            // Clearing to 0 is the whole bind step; after it, hasPendingBindings reports false
            // until invalidateAll writes 2 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
