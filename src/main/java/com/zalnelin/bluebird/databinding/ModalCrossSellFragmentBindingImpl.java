/*
 * Builds the binding for an inflated root. mapBindings fills a nine-slot array, and the second
 * constructor casts slots 1 to 8 into the parent's eight fields and slot 0 into the root, then
 * invalidates. Setting the view model raises bit 0x1, notifies listeners and requests a rebind.
 * executeBindings never reads the model or writes a view; it only clears the flags, so every view
 * keeps whatever state other code gives it.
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

public class ModalCrossSellFragmentBindingImpl extends ModalCrossSellFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The eight ids take slots 1 to 8 in the same order as the parent constructor's parameters;
    // R.id.shimmerContainer, for instance, maps to slot 7, which is cast to ShimmerFrameLayout.
    sViewsWithIds.put(R.id.btnOke, 1);
    sViewsWithIds.put(R.id.btnRetry, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.containerError, 4);
    sViewsWithIds.put(R.id.ivCrossSell, 5);
    sViewsWithIds.put(R.id.listContent, 6);
    sViewsWithIds.put(R.id.shimmerContainer, 7);
    sViewsWithIds.put(R.id.tvHeaderTitle, 8);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ModalCrossSellFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array size: eight mapped views plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ModalCrossSellFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 and 4 are both ConstraintLayouts; their position in this call alone decides which
    // becomes container and which containerError.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 records a full invalidation, separate from the variable's 0x1 bit.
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
    if (BR.viewModel == variableId) {
      // The cast throws ClassCastException for any object that is not a ModalCrossSellViewModel;
      // null is accepted.
      setViewModel((com.zalnelin.bluebird.ui.pages.modalcrosssell.ModalCrossSellViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.modalcrosssell.ModalCrossSellViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // ORed so a pending full invalidation is kept, turning 0x2 into 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Both bits are dropped together; no view is updated.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
