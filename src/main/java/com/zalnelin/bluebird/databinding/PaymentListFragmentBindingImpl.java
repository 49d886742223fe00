/*
 * Concrete binding that maps a LinearLayout root and nine id'd views into the parent's fields and
 * routes the viewModel variable to its field. Only full invalidation is tracked in the dirty
 * flags. setViewModel stores the reference without touching the flags, and executeBindings clears
 * them without reading the view model.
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
import com.zalnelin.bluebird.ui.pages.paymentlist.PaymentListViewModel;

public class PaymentListFragmentBindingImpl extends PaymentListFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids take slots 1 to 9 in the same order as the parent's view parameters, so slot n is cast
    // to the type of the n-th view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionContainer, 1);
    sViewsWithIds.put(R.id.bannerTopInfoWidget, 2);
    sViewsWithIds.put(R.id.icClose, 3);
    sViewsWithIds.put(R.id.listPayment, 4);
    sViewsWithIds.put(R.id.loadingContainer, 5);
    sViewsWithIds.put(R.id.shimmerContainer, 6);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.viewEmpty, 9);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public PaymentListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 10 covers the root at slot 0 plus the nine mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public PaymentListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two slots, 1 and 5, are both cast to ConstraintLayout. Their order here is what tells
    // actionContainer apart from loadingContainer.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.zalnelin.bluebird.ui.widgets.BannerTopInfoWidget) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
        , (com.zalnelin.bluebird.ui.widgets.ToolbarWidget) bindings[8]
        , (com.zalnelin.bluebird.ui.widgets.GenericEmptyViewWidget) bindings[9]
        );
    // The root here is a LinearLayout, so the cast fails if the layout's root view type changes.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full invalidation and is the flag value right after construction.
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
    // A value of another type passed under BR.viewModel throws ClassCastException here instead of
    // returning false.
    if (BR.viewModel == variableId) {
      setViewModel((PaymentListViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable PaymentListViewModel ViewModel) {
    // Only the field is updated. No flag is set, no property change is sent and no rebind is
    // scheduled, so hasPendingBindings does not change.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind pass, because no view reads the view model.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
