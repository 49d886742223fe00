/*
 * Concrete binding for the OtpViaEmail layout. It locates the views once, hands them to the base
 * constructor, and keeps one flag word that records whether a rebind is pending. The id table
 * fills slots 2 to 6 of a seven-slot array, and the constructor reads slot 0 as the root and slot
 * 1 as clContainer. Setting the view model only stores it, and executeBindings only clears the
 * flags, so no view is written from the model here.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class OtpViaEmailFragmentBindingImpl extends OtpViaEmailFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1 are not listed here; the constructor reads them as the root and clContainer
    // and clears both tags.
    sViewsWithIds.put(R.id.itvEmail, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.bannerTopInfoWidget, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.btnContinue, 6);
  }

  /**
   * Starts with every bit set, so hasPendingBindings already reports true before the constructor's
   * invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public OtpViaEmailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 7 is the slot count: five id-mapped views plus the root and clContainer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public OtpViaEmailFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[4]
        , (android.widget.Button) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.clContainer.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps flag writes here and in executeBindings from interleaving; requestRebind runs
    // outside it.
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
  public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.otpviaemail.OTPViaEmailViewModel ViewModel) {
    // Only stores the reference; no flag is set and no rebind is requested by this call.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      if (BR.viewModel == variableId) {
          setViewModel((com.zalnelin.bluebird.ui.pages.otpviaemail.OTPViaEmailViewModel) variable);
      }
      else {
          // Any id other than BR.viewModel leaves the view model untouched and reports false. A
          // matching id with an object of the wrong type throws ClassCastException at the cast.
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count is 0, so no observed field can report a change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
