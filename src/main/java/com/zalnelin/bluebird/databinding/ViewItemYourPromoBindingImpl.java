/*
 * Concrete binding for the promo item layout. It looks up each view by id, passes the views to
 * ViewItemYourPromoBinding, and tracks a dirty flag for pending bindings. A static table maps view
 * ids to slots in the array that mapBindings fills, and the second constructor casts each slot to
 * its view type. No variables or observed fields are handled, so a rebind does nothing except
 * clear the flag.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public class ViewItemYourPromoBindingImpl extends ViewItemYourPromoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
   * ConstraintLayout, so the mapped slots run from 1 to 18.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cardContainer, 1);
    sViewsWithIds.put(R.id.ivImage, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvDesc, 4);
    sViewsWithIds.put(R.id.vwCodeWithoutMinTrx, 5);
    sViewsWithIds.put(R.id.ivVoucherWithoutMinTrx, 6);
    sViewsWithIds.put(R.id.tvVoucherWithoutMinTrx, 7);
    sViewsWithIds.put(R.id.vwCode, 8);
    sViewsWithIds.put(R.id.ivVoucher, 9);
    sViewsWithIds.put(R.id.tvVoucher, 10);
    sViewsWithIds.put(R.id.tvDescSpacer, 11);
    sViewsWithIds.put(R.id.vwCodeSpacer, 12);
    sViewsWithIds.put(R.id.brDividerTop, 13);
    sViewsWithIds.put(R.id.ivDividerDash, 14);
    sViewsWithIds.put(R.id.btnUse, 15);
    sViewsWithIds.put(R.id.btnActionWithoutCode, 16);
    sViewsWithIds.put(R.id.tvLabelPromo, 17);
    sViewsWithIds.put(R.id.imageTriangle, 18);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public ViewItemYourPromoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 19 is one more than the highest slot (18, for imageTriangle), so every mapped
    // view fits; adding a view needs both a new table entry and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public ViewItemYourPromoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index here must match the table. For example, tvTitle was mapped to 3, so bindings[3]
    // is cast to TextView and passed as tvTitle; a wrong index would pass the wrong view or throw
    // ClassCastException.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Barrier) bindings[13],
        (android.widget.LinearLayout) bindings[16], (android.widget.TextView) bindings[15],
        (androidx.cardview.widget.CardView) bindings[1], (android.widget.ImageView) bindings[18],
        (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[2],
        (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[6],
        (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[7],
        (android.widget.LinearLayout) bindings[8], (android.widget.TextView) bindings[12],
        (android.widget.LinearLayout) bindings[5]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root view before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer has already set every flag bit; this call reduces the flags to bit 1
    // and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flag is read and written under the same lock in hasPendingBindings and
      // executeBindings, so those updates cannot interleave.
      mDirtyFlags = 0x1L;
    }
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
    // The id and value are ignored, and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero was passed as the local field count, so no field is observed and no change can trigger
    // a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No values are bound here, so clearing the flag is the entire rebind; hasPendingBindings
      // then returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
