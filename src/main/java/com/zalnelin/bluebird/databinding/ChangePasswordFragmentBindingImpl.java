/*
 * Binds the change-password layout to its view model. The constructor uses mapBindings and the id
 * table to collect seventeen views plus the root into an eighteen-slot array, then casts each slot
 * to its field's type and passes them to the parent in the parent's parameter order. The form
 * container and the root LinearLayout have their tags cleared before the root is tagged with this
 * binding. Dirty state lives in one long: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings resets it to zero without writing to any view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class ChangePasswordFragmentBindingImpl extends ChangePasswordFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table covers slots 2 to 17. Slot 1, llForm, has no entry here, yet the constructor
        // reads it from bindings[1] and clears its tag, so that slot is filled by other means than
        // this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itvPassword, 2);
        sViewsWithIds.put(R.id.itvNewPassword, 3);
        sViewsWithIds.put(R.id.itvNewPasswordConfirmation, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.bannerTopInfoWidget, 7);
        sViewsWithIds.put(R.id.bannerTopInfoContainer, 8);
        sViewsWithIds.put(R.id.icBanner, 9);
        sViewsWithIds.put(R.id.textBanner, 10);
        sViewsWithIds.put(R.id.btnCloseBanner, 11);
        sViewsWithIds.put(R.id.tvDescPage, 12);
        sViewsWithIds.put(R.id.tvForgotPassword, 13);
        sViewsWithIds.put(R.id.thickDivider, 14);
        sViewsWithIds.put(R.id.tvTitleNewPassword, 15);
        sViewsWithIds.put(R.id.tvNewPasswordDesc, 16);
        sViewsWithIds.put(R.id.btnSavePassword, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ChangePasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is eighteen: slot 0 for the root plus the seventeen views, with slots
        // numbered 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ChangePasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's parameters, not slot order. For example,
        // bannerTopInfoContainer comes first from slot 8, llForm comes from slot 1 and
        // btnSavePassword comes from slot 17. Changing either order without the other puts views
        // into the wrong fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[14]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // llForm is assigned by the parent constructor, so its tag can be cleared only after super
        // returns.
        this.llForm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has filled every bit of mDirtyFlags. invalidateAll
        // narrows them to 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only value used. Since no view depends on a particular bit, any
                // nonzero value just means "rebind pending".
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
    public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.changepassword.ChangePasswordViewModel ViewModel) {
        // Stores the reference without touching mDirtyFlags or requesting a rebind. A new model
        // therefore does not, on its own, cause executeBindings to run.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and returns true. Other ids return false and change
        // nothing, and a value of another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.changepassword.ChangePasswordViewModel) variable);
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
            // Resetting to zero under the lock makes hasPendingBindings false until invalidateAll
            // runs again. No view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
