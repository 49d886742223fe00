/*
 * Fills the photo detail modal binding from its inflated view tree and tracks dirty state.
 * mapBindings collects 14 slots: the root in slot 0 and 13 views by id. The constructor casts
 * these into the base class fields. The layout includes nothing and binds no expressions, so
 * invalidateAll, hasPendingBindings and executeBindings only act on mDirtyFlags, and the view
 * model is merely stored.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalphotodetail.ModalPhotoDetailViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class ModalPhotoDetailFragmentBindingImpl extends ModalPhotoDetailFragmentBinding  {

    /**
     * Null since no other layout is embedded, so no slot holds a nested binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.pagerImg, 2);
        sViewsWithIds.put(R.id.pagerIndicatorImg, 3);
        sViewsWithIds.put(R.id.noImage, 4);
        sViewsWithIds.put(R.id.llContent, 5);
        sViewsWithIds.put(R.id.labelRecipient, 6);
        sViewsWithIds.put(R.id.textRecipient, 7);
        sViewsWithIds.put(R.id.textDescription, 8);
        sViewsWithIds.put(R.id.layoutFailedLoadImage, 9);
        sViewsWithIds.put(R.id.imageErrorLoad, 10);
        sViewsWithIds.put(R.id.textErrorLoad, 11);
        sViewsWithIds.put(R.id.textDescErrorLoad, 12);
        sViewsWithIds.put(R.id.btnTryAgain, 13);
    }
    /**
     * Root view from slot 0; it has no id entry, so it is kept here instead of in the base class.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * 14 slots: the root plus ids 1 to 13 from sViewsWithIds.
     */
    public ModalPhotoDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ModalPhotoDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor parameter order, e.g. slot 13, R.id.btnTryAgain, goes
        // first as btnTryAgain and slot 1 goes second as closeButton.
        super(bindingComponent, root, 0,
            (Button) bindings[13],
            (ConstraintLayout) bindings[1],
            (ImageView) bindings[10],
            (TextView) bindings[6],
            (ConstraintLayout) bindings[9],
            (ConstraintLayout) bindings[5],
            (TextView) bindings[4],
            (ViewPager2) bindings[2],
            (DotsIndicator) bindings[3],
            (TextView) bindings[12],
            (TextView) bindings[8],
            (TextView) bindings[11],
            (TextView) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the layout dirty and replaces the all-ones starting value, so the
                // next frame runs executeBindings.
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

    /**
     * Stores only; no dirty bit is set, so nothing rebinds because of this call.
     */
    @Override
    public void setViewModel(@Nullable ModalPhotoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Returns true only for BR.viewModel; other ids are ignored and return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ModalPhotoDetailViewModel) variable);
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

    /**
     * No expressions to apply, so this only clears the flags under the lock.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Pending change bits, guarded by synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
