/*
 * Builds the cancel-order confirmation binding from an inflated view tree and tracks pending
 * rebinds in a bit mask. The public constructor lets mapBindings collect views into an array,
 * keyed by their ids. The second constructor passes those array slots to the superclass in field
 * order and keeps slot 0 as the root layout. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later clears the mask without writing to any
 * view, so the view model is held here but not pushed into the layout.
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

public class ModalCancelOrderConfirmationFragmentBindingImpl extends ModalCancelOrderConfirmationFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * This maps each layout id to its slot in the array that mapBindings fills. Slot 0 belongs to
   * the root, so the nine ids take slots 1 to 9.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnPrimary, 1);
    sViewsWithIds.put(R.id.btnSecondary, 2);
    sViewsWithIds.put(R.id.priceItems, 3);
    sViewsWithIds.put(R.id.subtitle, 4);
    sViewsWithIds.put(R.id.textDescriptionInfoReceipt, 5);
    sViewsWithIds.put(R.id.textTotalRefund, 6);
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.titleRefund, 8);
    sViewsWithIds.put(R.id.totalRefundLabel, 9);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ModalCancelOrderConfirmationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length 10 is one root slot plus the nine ids above, and it must equal the highest
    // slot number plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public ModalCancelOrderConfirmationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
    // handle.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (com.zalnelin.bluebird.ui.widgets.FieldGroupWidget) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root layout's own tag once its view has been captured, and setRootTag then
    // attaches this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind, so the views are bound at least once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending 0x1 view-model bit is replaced by the 0x2 bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, whether it came from setViewModel, invalidateAll or the
      // all-ones start value. The check runs under the same lock as every write to the mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel id is handled. A value of another type under that id throws
    // ClassCastException at the cast, and any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.zalnelin.bluebird.ui.pages.modalcancelorderconfirmation.ModalCancelOrderConfirmationViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.modalcancelorderconfirmation.ModalCancelOrderConfirmationViewModel ViewModel) {
    // The value is stored before the bit is set and the rebind requested, so the rebind this call
    // triggers sees the new value.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners on this binding that viewModel changed.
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
      // Resets the mask to 0, so hasPendingBindings reports false until the next setter or
      // invalidateAll call.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
