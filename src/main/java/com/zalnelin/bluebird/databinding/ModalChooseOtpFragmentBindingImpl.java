/*
 * Binds the choose-OTP modal layout to its binding. The first constructor has mapBindings resolve
 * the layout's views into a seven-slot array, and the second passes those views to the abstract
 * parent in its parameter order and keeps the root ConstraintLayout. State is one dirty-flag word
 * guarded by synchronized(this). Construction calls invalidateAll, which sets a flag and requests
 * a rebind, and executeBindings clears the flag without writing to any view. Only the
 * viewModelBinding variable is accepted, and it is stored without scheduling a rebind.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalchooseotp.ModalChooseOTPViewModel;

public class ModalChooseOtpFragmentBindingImpl extends ModalChooseOtpFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * size passed to mapBindings is one more than the highest slot, here 6 + 1 = 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textOTPTitle, 1);
        sViewsWithIds.put(R.id.textOTPMethodOptionTitle, 2);
        sViewsWithIds.put(R.id.clEmail, 3);
        sViewsWithIds.put(R.id.imagePhone, 4);
        sViewsWithIds.put(R.id.clWhatsApp, 5);
        sViewsWithIds.put(R.id.imageWhatsApp, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ModalChooseOtpFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ModalChooseOtpFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slots above. clEmail was put at 3, so bindings[3] becomes the
        // first view argument. Moving an id in one place without the other breaks the cast.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings resets it
                // to 0.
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
    public void setViewModelBinding(@Nullable ModalChooseOTPViewModel ViewModelBinding) {
        this.mViewModelBinding = ViewModelBinding;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelBinding == variableId) {
            setViewModelBinding((ModalChooseOTPViewModel) variable);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
