/*
 * Builds the onboarding binding from an inflated root: mapBindings fills a 13-slot array guided by
 * sViewsWithIds, and the second constructor casts each slot into the matching base-class field.
 * The state is the lock-guarded mDirtyFlags: invalidateAll sets it and asks for a rebind,
 * executeBindings resets it to 0, and hasPendingBindings checks it. The view model passed to
 * setViewModel or setVariable is stored, and executeBindings changes no view.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;

public class OnBoardingFragmentBindingImpl extends OnBoardingFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 12 are keyed by ID; slot 0 is the root and slot 1, read as llPhoneNumber, has
        // no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.pnitvPhoneNumber, 2);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imvLogo, 3);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.imvLanguage, 4);
        // The snake_case IDs pager_onboarding and page_indicator feed the pagerOnboarding and
        // pageIndicator fields through slots 5 and 6.
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.pager_onboarding, 5);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.page_indicator, 6);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvTitle, 7);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.touchContainer, 8);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvRegisterAccount, 9);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.tvlanjutdengan, 10);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnFacebook, 11);
        sViewsWithIds.put(com.zalnelin.bluebird.R.id.btnGoogle, 12);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OnBoardingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 covers slot 0 plus slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public OnBoardingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order: btnFacebook comes
        // from slot 11 and btnGoogle from 12, then imvLanguage from 4 before imvLogo from 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Only llPhoneNumber and the root get their tags cleared.
        this.llPhoneNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, so a freshly built binding reports pending bindings.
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
    public void setViewModel(com.zalnelin.bluebird.ui.pages.onboarding.OnBoardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false and stores nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.zalnelin.bluebird.ui.pages.onboarding.OnBoardingViewModel) variable);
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
