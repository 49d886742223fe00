/*
 * Concrete binding for the OTP screen that resolves its views and accepts an OtpViewModel
 * variable, but binds no expressions to the views. The constructor maps the tree, stores the root
 * as mboundView0, tags the root and calls invalidateAll, which sets bit 0x2 and requests a rebind.
 * setVariable routes the viewModel id to setViewModel, which only stores the reference.
 * executeBindings just clears the flags, so neither method changes anything shown on screen.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class OtpFragmentBindingImpl extends OtpFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 12 are filled by view id; slot 0 is the root ConstraintLayout, held here as
        // mboundView0.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pageContentView, 2);
        sViewsWithIds.put(R.id.llComponents, 3);
        sViewsWithIds.put(R.id.tvTitleOTP, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.llUpdatePhoneNumber, 6);
        sViewsWithIds.put(R.id.tvPhoneNumber, 7);
        sViewsWithIds.put(R.id.icPencil, 8);
        sViewsWithIds.put(R.id.pinEditText, 9);
        sViewsWithIds.put(R.id.tvWarningSoftBanned, 10);
        sViewsWithIds.put(R.id.tvResend, 11);
        sViewsWithIds.put(R.id.btnCallCS, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OtpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 holds the root plus slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public OtpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. Arguments follow the base constructor's alphabetical order;
        // for example btnCallCS, given slot 12, is passed first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[2]
            , (com.zalnelin.bluebird.ui.widgets.PinNumberWidget) bindings[9]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit in the flag mapping; assigning it replaces any other
                // bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.otp.OtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.otp.OtpViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, so this call alone
        // schedules no binding pass.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no rebind needed.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass; hasPendingBindings returns false afterwards
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
