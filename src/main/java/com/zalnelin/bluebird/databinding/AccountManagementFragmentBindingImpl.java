/*
 * Binds the account management layout and routes taps on two LinearLayouts to the view model. The
 * constructor builds two OnClickListener objects tagged 1 and 2. The first executeBindings,
 * triggered by the 0x2L flag that invalidateAll sets, attaches them to mboundView1 and
 * mboundView2. A tap calls back into _internalCallbackOnClick with its tag, which reads mViewModel
 * at that moment and calls checkAccountForDeletion or logoutConfirmation; it does nothing if no
 * model is set.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

/**
 * Implementing Listener lets each OnClickListener built with this binding hand its taps back
 * through _internalCallbackOnClick.
 */
public class AccountManagementFragmentBindingImpl extends AccountManagementFragmentBinding implements com.zalnelin.bluebird.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids start at slot 3 because slots 0 to 2 hold the root and the two LinearLayouts, which
        // are not listed in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.llTitle, 4);
        sViewsWithIds.put(R.id.clFacebook, 5);
        sViewsWithIds.put(R.id.icFacebook, 6);
        sViewsWithIds.put(R.id.tvFacebook, 7);
        sViewsWithIds.put(R.id.tvFacebookDesc, 8);
        sViewsWithIds.put(R.id.clGoogle, 9);
        sViewsWithIds.put(R.id.icGoogle, 10);
        sViewsWithIds.put(R.id.tvGoogle, 11);
        sViewsWithIds.put(R.id.tvGoogleDesc, 12);
        sViewsWithIds.put(R.id.thickDivider, 13);
        sViewsWithIds.put(R.id.selectedArrow, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    // listeners
    public final View.OnClickListener mCallback1;
    /**
     * mCallback1 and mCallback2 carry ids 1 and 2, and those ids select the case in
     * _internalCallbackOnClick. Each binding builds them once.
     */
    public final View.OnClickListener mCallback2;

    public AccountManagementFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root and the two LinearLayouts at 0 to 2, plus twelve id-mapped views at 3
        // to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public AccountManagementFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[13]
            , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 and mboundView2 are held only in this class; their sole use is as tap
        // targets in executeBindings.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalnelin.bluebird.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zalnelin.bluebird.generated.callback.OnClickListener(this, 2);
        // The listeners are created before invalidateAll, so they are already non-null when the
        // rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2L bit, which is the bit executeBindings checks before attaching
                // listeners.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.accountmanagement.AccountManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.accountmanagement.AccountManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the viewModel bit. executeBindings reads nothing from the model, so this bit
            // alone leads to no view update.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers with id 15 before the rebind is requested.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A flag set during this pass therefore
            // stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass after invalidateAll. A pass caused only by setViewModel carries
        // just 0x1L and skips this block; the listeners still work because they read mViewModel at
        // tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // For example, a tap on mboundView1 arrives with sourceId 1 and calls
        // checkAccountForDeletion. Any id other than 1 or 2 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.zalnelin.bluebird.ui.pages.accountmanagement.AccountManagementViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The model is read into a local first, so the null check and the call use the
                // same reference. With no model set, the tap does nothing.
                if (viewModelJavaLangObjectNull) {



                    viewModel.checkAccountForDeletion();
                }
                break;
            }
            case 2: {
                // viewModel
                com.zalnelin.bluebird.ui.pages.accountmanagement.AccountManagementViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same pattern for mboundView2: a tap with sourceId 2 and a model present calls
                // logoutConfirmation.
                if (viewModelJavaLangObjectNull) {



                    viewModel.logoutConfirmation();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
