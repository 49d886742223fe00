/*
 * Binds the choose_payment_item layout, which has fifteen mapped child views and no variables. The
 * static id table assigns slots 1 to 15, and mapBindings fills a sixteen-slot array from the root
 * view. The constructor casts each slot to its field type, then stores slot 0 as the root. A
 * single dirty bit, set by invalidateAll, marks a pending rebind, which executeBindings clears
 * without changing any view.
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

public class ChoosePaymentItemBindingImpl extends ChoosePaymentItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow the parent constructor's parameter order; e.g. R.id.shimmerContainer
    // maps to 9, and bindings[9] is cast to ShimmerFrameLayout below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clContainer, 1);
    sViewsWithIds.put(R.id.clContainerInfo, 2);
    sViewsWithIds.put(R.id.clContainerInner, 3);
    sViewsWithIds.put(R.id.clDetail, 4);
    sViewsWithIds.put(R.id.iconErrorInfo, 5);
    sViewsWithIds.put(R.id.iconWarningInfo, 6);
    sViewsWithIds.put(R.id.imgIcon, 7);
    sViewsWithIds.put(R.id.selectedItemRadio, 8);
    sViewsWithIds.put(R.id.shimmerContainer, 9);
    sViewsWithIds.put(R.id.tvBalance, 10);
    sViewsWithIds.put(R.id.tvDefaultPayment, 11);
    sViewsWithIds.put(R.id.tvDetailInfo, 12);
    sViewsWithIds.put(R.id.tvErrorInfo, 13);
    sViewsWithIds.put(R.id.tvTitle, 14);
    sViewsWithIds.put(R.id.tvWarningInfo, 15);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ChoosePaymentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the root slot plus fifteen ids, so index 15, the highest one read below, is in range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public ChoosePaymentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast has to match the view's type in the layout; a mismatch throws ClassCastException
    // while the binding is being built.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        );
    // Slot 0 is the root itself, which mapBindings fills without an entry in the id table.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so it can later be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag this binding uses; it replaces the initial all-ones value.
      mDirtyFlags = 0x1L;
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
    // No variables exist, so every id is rejected and the caller gets false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Writes no view values; it only resets the flags so hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
