/*
 * Concrete modal_bus_number_fragment binding. One id lookup fills six slots, the root and five
 * views, which are cast and passed up in the parent's constructor order. Dirty bit 0x1 marks a new
 * view model and 0x2 a full invalidation. setViewModel raises its bit, notifies property listeners
 * and requests a rebind, while executeBindings writes to no view and only resets the bits.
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

public class ModalBusNumberFragmentBindingImpl extends ModalBusNumberFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the indices cast in the second constructor. Slot 0 is the root and
    // is never listed here.
    sViewsWithIds.put(R.id.buttonModalCarNumber, 1);
    sViewsWithIds.put(R.id.firstImage, 2);
    sViewsWithIds.put(R.id.secondImage, 3);
    sViewsWithIds.put(R.id.textInfo, 4);
    sViewsWithIds.put(R.id.textTitle, 5);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ModalBusNumberFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ModalBusNumberFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing on the view model is observed, so onFieldChange has nothing
    // to handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.zalnelin.bluebird.ui.widgets.ImageCarNumberWidget) bindings[2]
        , (com.zalnelin.bluebird.ui.widgets.ImageCarNumberWidget) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A wrongly typed object under this id throws ClassCastException at the cast. A null value is
    // accepted and clears the view model.
    if (BR.viewModel == variableId) {
      setViewModel((com.zalnelin.bluebird.ui.pages.modalbusnumber.ModalBusNumberViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.modalbusnumber.ModalBusNumberViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR keeps any invalidation bit already pending; for example, 0x2 from construction becomes
      // 0x3.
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
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
