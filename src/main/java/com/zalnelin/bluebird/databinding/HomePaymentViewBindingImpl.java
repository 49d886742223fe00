/*
 * Concrete binding for the payment widget, whose root is a RelativeLayout kept in mboundView0.
 * mapBindings fills an array of the root plus 11 views found by id, and the constructor casts each
 * slot to its field's type for the parent. No data is bound. invalidateAll sets a dirty bit and
 * schedules a rebind, and executeBindings only clears that bit. The flags are guarded by
 * synchronized(this).
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class HomePaymentViewBindingImpl extends HomePaymentViewBinding {

  @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot numbers run roughly from outer to inner views: card 1, shimmer 2, container 3, surface
    // 4, then the views inside. Slot 0 is the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.clContainerCard, 1);
    sViewsWithIds.put(R.id.shimmerContainer, 2);
    sViewsWithIds.put(R.id.clContainer, 3);
    sViewsWithIds.put(R.id.surfaceArea, 4);
    sViewsWithIds.put(R.id.widgetIcon, 5);
    sViewsWithIds.put(R.id.widgetTitle, 6);
    sViewsWithIds.put(R.id.widgetDescription, 7);
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.surfaceActionArea, 9);
    sViewsWithIds.put(R.id.widgetActionButtonIcon, 10);
    // widgetActionButton maps to slot 11, the last one, which is why the array holds 12 entries.
    sViewsWithIds.put(R.id.widgetActionButton, 11);
  }
  /**
   * The root RelativeLayout; the abstract binding has no field for it.
   */
  @NonNull public final android.widget.RelativeLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll makes it 0x1.
   */
  public long mDirtyFlags = -1L;

  public HomePaymentViewBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root plus the 11 mapped ids. sIncludes is null because no included layouts are
    // mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public HomePaymentViewBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index is the slot from sViewsWithIds for that parameter. For example, bindings[8] is
    // the divider and bindings[6] is widgetTitle. A mismatch would cast the wrong view.
    super(
        bindingComponent,
        root,
        0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
        (androidx.cardview.widget.CardView) bindings[1],
        (android.view.View) bindings[8],
        (com.facebook.shimmer.ShimmerFrameLayout) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
        (android.widget.TextView) bindings[11],
        (android.widget.ImageView) bindings[10],
        (android.widget.TextView) bindings[7],
        (android.widget.ImageView) bindings[5],
        (android.widget.TextView) bindings[6]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it for later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the new binding dirty, with a rebind scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock, so the lock is held only while the flag changes.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
