/*
 * Concrete binding for the delivery home content layout. mapBindings fills five slots from the
 * root, and the constructor casts four of them into the superclass fields and keeps slot 0 as
 * mboundView0. A view model can arrive through setVariable or setViewModel, and either way the
 * reference is only stored. mDirtyFlags is set by invalidateAll and cleared by executeBindings,
 * and neither method reads the model.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class DeliveryHomeContentFragmentBindingImpl extends DeliveryHomeContentFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are slots 1 to 4; adding slot 0 for the root gives the five passed to mapBindings.
        sViewsWithIds.put(R.id.imgDeliveryHomeContentEmpty, 1);
        sViewsWithIds.put(R.id.llDeliveryHomeContentDescriptionTitle, 2);
        sViewsWithIds.put(R.id.imageInfo, 3);
        sViewsWithIds.put(R.id.tvHomeContentFragment, 4);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x2L; any nonzero value
     * means bindings are pending.
     */
    public long mDirtyFlags = -1L;

    public DeliveryHomeContentFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DeliveryHomeContentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: imageInfo was put at
        // slot 3 yet is passed first, so it is read as bindings[3].
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.TextView) bindings[4]);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view after mapping.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Apart from the initial -1, this is the only place that makes the flags nonzero,
            // because setViewModel leaves them untouched.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. The value is cast, so a non-null object of another type
        // throws ClassCastException. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.deliveryhomecontent.DeliveryHomeContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.zalnelin.bluebird.ui.pages.deliveryhomecontent.DeliveryHomeContentViewModel ViewModel) {
        // Stores the reference only; it neither sets a dirty flag nor requests a rebind, so
        // hasPendingBindings does not change.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            // Clearing the flags is the whole rebind; no view is written and mViewModel is not
            // read.
            mDirtyFlags = 0;
        }
    }

}
