/*
 * Concrete binding for the OutstandingOrderDetail layout. A static table maps 51 view ids to slots
 * 1 to 51, and mapBindings fills a 52-slot array whose slot 0 is the root ConstraintLayout. The
 * second constructor casts those slots positionally into the base constructor's alphabetical
 * parameter list, clears the root tag and sets the root tag. It then marks everything dirty. Dirty
 * state is one long guarded by this object's lock. Setting the view model only stores it, and
 * executeBindings only clears the flags, so no view is written from the model.
 */
package com.zalnelin.bluebird.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.BR;
import com.zalnelin.bluebird.R;

public class OutstandingOrderDetailFragmentBindingImpl extends OutstandingOrderDetailFragmentBinding {

  /**
   * Null because this layout has no included layouts to bind.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view id to slot index and is shared by every instance. Each slot from 1 to 51 appears
   * exactly once, and slot 0 is left for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow this list, not the field order. For example, iconUI is slot 1 here but
    // the 17th argument passed to the base constructor.
    sViewsWithIds.put(R.id.iconUI, 1);
    sViewsWithIds.put(R.id.titleUI, 2);
    sViewsWithIds.put(R.id.bannerInfoSamePayment, 3);
    sViewsWithIds.put(R.id.icInfoBanner, 4);
    sViewsWithIds.put(R.id.tvInfoBanner, 5);
    sViewsWithIds.put(R.id.transactionCard, 6);
    sViewsWithIds.put(R.id.totalOutstandingIconUI, 7);
    sViewsWithIds.put(R.id.totalOutstandingLabelUI, 8);
    sViewsWithIds.put(R.id.totalOutstandingUI, 9);
    sViewsWithIds.put(R.id.divider0, 10);
    sViewsWithIds.put(R.id.transactionDetailsLabelUI, 11);
    sViewsWithIds.put(R.id.transactionDetailsToggleUI, 12);
    sViewsWithIds.put(R.id.transactionDetailsContentUI, 13);
    sViewsWithIds.put(R.id.paymentMethodLabelUI, 14);
    sViewsWithIds.put(R.id.paymentMethodIconUI, 15);
    sViewsWithIds.put(R.id.paymentMethodValueUI, 16);
    sViewsWithIds.put(R.id.fareLabelUI, 17);
    sViewsWithIds.put(R.id.fareValueUI, 18);
    sViewsWithIds.put(R.id.platformFeeLabelUI, 19);
    sViewsWithIds.put(R.id.platformFeeInfoUI, 20);
    sViewsWithIds.put(R.id.textPlatformFeeStrikethrough, 21);
    sViewsWithIds.put(R.id.platformFeeValueUI, 22);
    sViewsWithIds.put(R.id.discountLabelUI, 23);
    sViewsWithIds.put(R.id.discountValueUI, 24);
    sViewsWithIds.put(R.id.containerPromoCode, 25);
    sViewsWithIds.put(R.id.logoPromoCode, 26);
    sViewsWithIds.put(R.id.promoCodeLabel, 27);
    sViewsWithIds.put(R.id.textPromoCode, 28);
    sViewsWithIds.put(R.id.handlingFeeLabelUI, 29);
    sViewsWithIds.put(R.id.handlingFeeValueUI, 30);
    sViewsWithIds.put(R.id.extraFeeLabelUI, 31);
    sViewsWithIds.put(R.id.extraFeeInfoUI, 32);
    sViewsWithIds.put(R.id.extraFeeValueUI, 33);
    sViewsWithIds.put(R.id.overtimeFeeLabelUI, 34);
    sViewsWithIds.put(R.id.overtimeFeeValueUI, 35);
    sViewsWithIds.put(R.id.sustainabilityMovementLabel, 36);
    sViewsWithIds.put(R.id.textSustainabilityMovement, 37);
    sViewsWithIds.put(R.id.divider1, 38);
    sViewsWithIds.put(R.id.totalFareLabelUI, 39);
    sViewsWithIds.put(R.id.totalFareValueUI, 40);
    sViewsWithIds.put(R.id.paidLabelUI, 41);
    sViewsWithIds.put(R.id.paidValueUI, 42);
    sViewsWithIds.put(R.id.orderTrack, 43);
    sViewsWithIds.put(R.id.noteCard, 44);
    sViewsWithIds.put(R.id.tripPurposeWidget, 45);
    sViewsWithIds.put(R.id.noteIconUI, 46);
    sViewsWithIds.put(R.id.tripPurposeUI, 47);
    sViewsWithIds.put(R.id.orderIdUI, 48);
    sViewsWithIds.put(R.id.orderIdLabelUI, 49);
    sViewsWithIds.put(R.id.displayOrderIdUI, 50);
    sViewsWithIds.put(R.id.copyOrderIdUI, 51);
  }

  /**
   * Starts with every bit set, so a pending state exists from creation. invalidateAll then
   * replaces it with 0x2, and executeBindings resets it to 0.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public OutstandingOrderDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 52 slots: the 51 id-mapped views plus the root at slot 0. Adding an id above 51 without
    // raising this count would write past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
  }
  public OutstandingOrderDetailFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each cast picks the slot whose id belongs to the matching base parameter. For example, the
    // first argument, bannerInfoSamePayment, comes from bindings[3], and the last, tvInfoBanner,
    // comes from bindings[5]. A wrong index gives either a ClassCastException or a field silently
    // bound to the wrong view of the same type.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (android.widget.ImageView) bindings[51]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[50]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[38]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[26]
        , (androidx.cardview.widget.CardView) bindings[44]
        , (android.widget.ImageView) bindings[46]
        , (android.widget.TextView) bindings[49]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
        , (com.zalnelin.bluebird.ui.widgets.OutstandingOrderTrackWidget) bindings[43]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[42]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[40]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[47]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
        , (android.widget.TextView) bindings[5]
        );
    // Slot 0 is the root layout; its tag is cleared before setRootTag so the root is tagged with
    // this binding.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, so any rebind it schedules sees a fully built
    // object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock serialises this write with the reset in executeBindings; requestRebind is called
    // outside it.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any non-zero flag value counts as pending, including the initial -1 and the 0x2 set by
    // invalidateAll.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModelBinding(
      @Nullable com.zalnelin.bluebird.ui.pages.outstandingorderdetail.OutstandingOrderDetailViewModel ViewModelBinding) {
    // Stores the reference only; no flag is set and no rebind is requested.
    this.mViewModelBinding = ViewModelBinding;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Only BR.viewModelBinding is accepted. Other ids return false and leave the field
      // unchanged, and a wrong object type for the accepted id throws ClassCastException at the
      // cast.
      if (BR.viewModelBinding == variableId) {
          setViewModelBinding((com.zalnelin.bluebird.ui.pages.outstandingorderdetail.OutstandingOrderDetailViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed (count 0), so every change report is ignored.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass: afterwards hasPendingBindings returns false until
    // invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
