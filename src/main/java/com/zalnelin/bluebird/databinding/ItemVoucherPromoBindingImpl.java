/*
 * Builds the item_voucher_promo binding. The static map gives the thirteen child ids slots 1 to
 * 13, and mapBindings fills a fourteen-slot array with the root ConstraintLayout in slot 0. The
 * array constructor casts each slot to Button, ImageView or TextView before handing it to the
 * parent. No variables are declared, so the only state is a dirty flag that invalidateAll sets to
 * 0x1, hasPendingBindings tests and executeBindings clears.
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

public class ItemVoucherPromoBindingImpl extends ItemVoucherPromoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These slots pair with the casts below: 1 and 2 become Buttons, 3 to 6 become ImageViews, and
    // 7 to 13 become TextViews.
    sViewsWithIds.put(R.id.btnAction, 1);
    sViewsWithIds.put(R.id.btnActionWithoutCode, 2);
    sViewsWithIds.put(R.id.icVoucher, 3);
    sViewsWithIds.put(R.id.imageBackgroundItem, 4);
    sViewsWithIds.put(R.id.imageItem, 5);
    sViewsWithIds.put(R.id.imageTriangle, 6);
    sViewsWithIds.put(R.id.tvCodePromo, 7);
    sViewsWithIds.put(R.id.tvExpired, 8);
    sViewsWithIds.put(R.id.tvExpiredWithoutCode, 9);
    sViewsWithIds.put(R.id.tvLabelPromo, 10);
    sViewsWithIds.put(R.id.tvMinTrx, 11);
    sViewsWithIds.put(R.id.tvMinTrxWithoutPromoCode, 12);
    // tvTitle takes the highest slot, 13, which sets the array size at 14.
    sViewsWithIds.put(R.id.tvTitle, 13);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemVoucherPromoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: thirteen mapped ids plus the root. This size must stay one above the highest
    // slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public ItemVoucherPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    // Slot 0 is the root; it is stored here because the parent has no field for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so the rebind request comes after every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Deferred, so executeBindings runs later rather than within this call.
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
    // No BR variable matches, so none is ever accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, because 0 was passed as the count.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view is changed here.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
