/*
 * Gives typed access to a large layout, sixteen id'd views plus its ConstraintLayout root, and
 * binds no data to them. The short constructor has mapBindings fill a seventeen-slot array using
 * sViewsWithIds, and the long one casts slots 1 to 16 to text views, a CheckBox, LinearLayouts,
 * ImageViews, a LottieAnimationView and a ConstraintLayout before passing them to the parent in
 * that order. A dirty-flag long guarded by synchronized(this) tracks pending rebinds;
 * executeBindings only clears it.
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

public class ItemRechargeOutstandingPaymentDetailBindingImpl extends ItemRechargeOutstandingPaymentDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids are numbered 1 to 16 in the order the constructor casts them; for example,
    // loadingAnimationUI is slot 10 and is cast to LottieAnimationView.
    sViewsWithIds.put(R.id.captionLabelUI, 1);
    sViewsWithIds.put(R.id.captionValueUI, 2);
    sViewsWithIds.put(R.id.checkboxUI, 3);
    sViewsWithIds.put(R.id.containerLabel, 4);
    sViewsWithIds.put(R.id.iconUI, 5);
    sViewsWithIds.put(R.id.imvDotDivider, 6);
    sViewsWithIds.put(R.id.labelIconUI, 7);
    sViewsWithIds.put(R.id.labelTextUI, 8);
    sViewsWithIds.put(R.id.labelUI, 9);
    sViewsWithIds.put(R.id.loadingAnimationUI, 10);
    sViewsWithIds.put(R.id.stateContainer, 11);
    sViewsWithIds.put(R.id.stateIconUI, 12);
    sViewsWithIds.put(R.id.statusUI, 13);
    sViewsWithIds.put(R.id.subtitleIconUI, 14);
    sViewsWithIds.put(R.id.subtitleUI, 15);
    sViewsWithIds.put(R.id.titleUI, 16);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemRechargeOutstandingPaymentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: the root at 0 plus the sixteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public ItemRechargeOutstandingPaymentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout, or ClassCastException is thrown while the
    // binding is built.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (com.airbnb.lottie.LottieAnimationView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag once mapBindings has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag from its all-ones initial value to 1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Every variable id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change is reported.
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
