/*
 * Concrete binding for the cancel-order layout that carries a view-model variable. A static
 * id-to-slot table lets mapBindings gather nineteen views plus the root into an array, which the
 * constructor casts into the parent's fields. Two dirty bits are kept: 0x1 marks a new view model
 * and 0x2 marks a full invalidation. setVariable routes the viewModelBinding id to the typed
 * setter, and executeBindings clears both bits.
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

public class CityShuttleCancelOrderFragmentBindingImpl extends CityShuttleCancelOrderFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots start at 1 because slot 0 holds the root ConstraintLayout; each number here matches
    // the index the constructor casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBack, 1);
    sViewsWithIds.put(R.id.btnNext, 2);
    sViewsWithIds.put(R.id.containerBannerCancel, 3);
    sViewsWithIds.put(R.id.containerBannerInfo, 4);
    sViewsWithIds.put(R.id.flComponents, 5);
    sViewsWithIds.put(R.id.illustrationBanner, 6);
    sViewsWithIds.put(R.id.inputAccountName, 7);
    sViewsWithIds.put(R.id.inputAccountNumber, 8);
    sViewsWithIds.put(R.id.inputBankName, 9);
    sViewsWithIds.put(R.id.inputLayoutBankName, 10);
    sViewsWithIds.put(R.id.ivCancelInfoIcon, 11);
    sViewsWithIds.put(R.id.reasonLoading, 12);
    sViewsWithIds.put(R.id.reasonShimmerContainer, 13);
    sViewsWithIds.put(R.id.reasonTitle, 14);
    sViewsWithIds.put(R.id.titleRefundForm, 15);
    sViewsWithIds.put(R.id.toolbar, 16);
    sViewsWithIds.put(R.id.tvCancelInfo, 17);
    sViewsWithIds.put(R.id.tvDescBannerCancel, 18);
    sViewsWithIds.put(R.id.tvTitleBannerCancel, 19);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CityShuttleCancelOrderFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 20 is the root at slot 0 plus nineteen ids in slots 1 to 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  public CityShuttleCancelOrderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.view.View) bindings[12]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the plain tag drops the marker the root carried for mapping; setRootTag then
    // records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so every field is in place before a rebind can be scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses 0x2 because 0x1 is taken by the view-model change; right after construction the flags
      // read exactly 0x2.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModelBinding id is handled; a non-null value of another type makes the cast
    // throw ClassCastException, while null passes and clears the view model. Any other id returns
    // false.
    if (BR.viewModelBinding == variableId) {
      setViewModelBinding((com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderViewModel ViewModelBinding) {
    // The field is written before the flag is raised and the rebind requested, so a rebind started
    // by the lines below sees the new value.
    this.mViewModelBinding = ViewModelBinding;
    synchronized(this) {
      // OR keeps any pending invalidation: after construction the flags are 0x2, and setting a
      // view model makes them 0x3.
      mDirtyFlags |= 0x1L;
    }
    // ViewDataBinding is itself observable, so listeners registered on this binding hear that the
    // variable changed.
    notifyPropertyChanged(BR.viewModelBinding);
    // Schedules executeBindings for later rather than running it now.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count passed up is 0, so no observed field exists and this never asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing covers both 0x1 and 0x2, so one pass makes hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
