/*
 * Declares the typed holder for the OutstandingOrderDetail fragment's views: 51 final view
 * references and one bindable view-model field. A concrete subclass locates the views and passes
 * them all to the single constructor, which stores each one exactly once. After that the
 * references never change, and callers read them directly. The view model goes in through the
 * abstract setViewModelBinding, which the subclass implements, and comes out through
 * getViewModelBinding, which returns the stored field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.outstandingorderdetail.OutstandingOrderDetailViewModel;
import com.zalnelin.bluebird.ui.widgets.OutstandingOrderTrackWidget;

public abstract class OutstandingOrderDetailFragmentBinding extends ViewDataBinding {
  /**
   * First constructor argument, but the Impl fills it from slot 3 of its view array. The field
   * order here is alphabetical, not layout order, so slot numbers and field positions differ
   * throughout.
   */
  @NonNull
  public final ConstraintLayout bannerInfoSamePayment;

  @NonNull
  public final ConstraintLayout containerPromoCode;

  /**
   * Filled from slot 51, the last slot of the Impl's 52-slot array.
   */
  @NonNull
  public final ImageView copyOrderIdUI;

  @NonNull
  public final TextView discountLabelUI;

  @NonNull
  public final TextView discountValueUI;

  @NonNull
  public final TextView displayOrderIdUI;

  /**
   * Declared as plain View, as divider1 is; the Impl fills them from slots 10 and 38.
   * Widget-specific calls need a cast.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView extraFeeInfoUI;

  @NonNull
  public final TextView extraFeeLabelUI;

  @NonNull
  public final TextView extraFeeValueUI;

  @NonNull
  public final TextView fareLabelUI;

  @NonNull
  public final TextView fareValueUI;

  @NonNull
  public final TextView handlingFeeLabelUI;

  @NonNull
  public final TextView handlingFeeValueUI;

  @NonNull
  public final ImageView icInfoBanner;

  @NonNull
  public final ImageView iconUI;

  @NonNull
  public final ImageView logoPromoCode;

  /**
   * A CardView from the androidx cardview library, filled from slot 44. Code that needs
   * ConstraintLayout methods cannot use it without checking the type.
   */
  @NonNull
  public final CardView noteCard;

  @NonNull
  public final ImageView noteIconUI;

  @NonNull
  public final TextView orderIdLabelUI;

  @NonNull
  public final ConstraintLayout orderIdUI;

  /**
   * A custom widget type. The Impl casts slot 43 to it while constructing, so the view at that id
   * must be an OutstandingOrderTrackWidget. If it is not, construction fails with
   * ClassCastException.
   */
  @NonNull
  public final OutstandingOrderTrackWidget orderTrack;

  @NonNull
  public final TextView overtimeFeeLabelUI;

  @NonNull
  public final TextView overtimeFeeValueUI;

  @NonNull
  public final TextView paidLabelUI;

  @NonNull
  public final TextView paidValueUI;

  @NonNull
  public final ImageView paymentMethodIconUI;

  @NonNull
  public final TextView paymentMethodLabelUI;

  @NonNull
  public final TextView paymentMethodValueUI;

  @NonNull
  public final ImageView platformFeeInfoUI;

  @NonNull
  public final TextView platformFeeLabelUI;

  @NonNull
  public final TextView platformFeeValueUI;

  @NonNull
  public final TextView promoCodeLabel;

  @NonNull
  public final TextView sustainabilityMovementLabel;

  /**
   * Filled from slot 21, between platformFeeInfoUI at slot 20 and platformFeeValueUI at slot 22.
   */
  @NonNull
  public final TextView textPlatformFeeStrikethrough;

  @NonNull
  public final TextView textPromoCode;

  @NonNull
  public final TextView textSustainabilityMovement;

  @NonNull
  public final TextView titleUI;

  @NonNull
  public final TextView totalFareLabelUI;

  @NonNull
  public final TextView totalFareValueUI;

  @NonNull
  public final ImageView totalOutstandingIconUI;

  @NonNull
  public final TextView totalOutstandingLabelUI;

  @NonNull
  public final TextView totalOutstandingUI;

  /**
   * transactionCard, transactionDetailsContentUI and tripPurposeWidget are all ConstraintLayouts,
   * like bannerInfoSamePayment, containerPromoCode and orderIdUI. A misplaced argument among these
   * six would still compile.
   */
  @NonNull
  public final ConstraintLayout transactionCard;

  @NonNull
  public final ConstraintLayout transactionDetailsContentUI;

  @NonNull
  public final TextView transactionDetailsLabelUI;

  @NonNull
  public final ImageView transactionDetailsToggleUI;

  @NonNull
  public final TextView tripPurposeUI;

  @NonNull
  public final ConstraintLayout tripPurposeWidget;

  @NonNull
  public final TextView tvInfoBanner;

  /**
   * Null until assigned. It is public, so it can be written directly as well as through the
   * subclass's setter; the getter returns it unchanged.
   */
  @Bindable
  public OutstandingOrderDetailViewModel mViewModelBinding;

  /**
   * Takes the 51 views in alphabetical field order and assigns each without a null check. Callers
   * pass them by position, so many same-typed neighbours, such as runs of TextViews, would be
   * swapped silently if the order changed. Any edit to this list must be mirrored in the Impl's
   * cast list. _localFieldCount goes straight to the base class, and the Impl passes 0.
   */
  public OutstandingOrderDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bannerInfoSamePayment,
      ConstraintLayout containerPromoCode, ImageView copyOrderIdUI, TextView discountLabelUI,
      TextView discountValueUI, TextView displayOrderIdUI, View divider0, View divider1,
      ImageView extraFeeInfoUI, TextView extraFeeLabelUI, TextView extraFeeValueUI,
      TextView fareLabelUI, TextView fareValueUI, TextView handlingFeeLabelUI,
      TextView handlingFeeValueUI, ImageView icInfoBanner, ImageView iconUI, ImageView logoPromoCode,
      CardView noteCard, ImageView noteIconUI, TextView orderIdLabelUI, ConstraintLayout orderIdUI,
      OutstandingOrderTrackWidget orderTrack, TextView overtimeFeeLabelUI,
      TextView overtimeFeeValueUI, TextView paidLabelUI, TextView paidValueUI,
      ImageView paymentMethodIconUI, TextView paymentMethodLabelUI, TextView paymentMethodValueUI,
      ImageView platformFeeInfoUI, TextView platformFeeLabelUI, TextView platformFeeValueUI,
      TextView promoCodeLabel, TextView sustainabilityMovementLabel,
      TextView textPlatformFeeStrikethrough, TextView textPromoCode,
      TextView textSustainabilityMovement, TextView titleUI, TextView totalFareLabelUI,
      TextView totalFareValueUI, ImageView totalOutstandingIconUI, TextView totalOutstandingLabelUI,
      TextView totalOutstandingUI, ConstraintLayout transactionCard,
      ConstraintLayout transactionDetailsContentUI, TextView transactionDetailsLabelUI,
      ImageView transactionDetailsToggleUI, TextView tripPurposeUI,
      ConstraintLayout tripPurposeWidget, TextView tvInfoBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerInfoSamePayment = bannerInfoSamePayment;
    this.containerPromoCode = containerPromoCode;
    this.copyOrderIdUI = copyOrderIdUI;
    this.discountLabelUI = discountLabelUI;
    this.discountValueUI = discountValueUI;
    this.displayOrderIdUI = displayOrderIdUI;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.extraFeeInfoUI = extraFeeInfoUI;
    this.extraFeeLabelUI = extraFeeLabelUI;
    this.extraFeeValueUI = extraFeeValueUI;
    this.fareLabelUI = fareLabelUI;
    this.fareValueUI = fareValueUI;
    this.handlingFeeLabelUI = handlingFeeLabelUI;
    this.handlingFeeValueUI = handlingFeeValueUI;
    this.icInfoBanner = icInfoBanner;
    this.iconUI = iconUI;
    this.logoPromoCode = logoPromoCode;
    this.noteCard = noteCard;
    this.noteIconUI = noteIconUI;
    this.orderIdLabelUI = orderIdLabelUI;
    this.orderIdUI = orderIdUI;
    this.orderTrack = orderTrack;
    this.overtimeFeeLabelUI = overtimeFeeLabelUI;
    this.overtimeFeeValueUI = overtimeFeeValueUI;
    this.paidLabelUI = paidLabelUI;
    this.paidValueUI = paidValueUI;
    this.paymentMethodIconUI = paymentMethodIconUI;
    this.paymentMethodLabelUI = paymentMethodLabelUI;
    this.paymentMethodValueUI = paymentMethodValueUI;
    this.platformFeeInfoUI = platformFeeInfoUI;
    this.platformFeeLabelUI = platformFeeLabelUI;
    this.platformFeeValueUI = platformFeeValueUI;
    this.promoCodeLabel = promoCodeLabel;
    this.sustainabilityMovementLabel = sustainabilityMovementLabel;
    this.textPlatformFeeStrikethrough = textPlatformFeeStrikethrough;
    this.textPromoCode = textPromoCode;
    this.textSustainabilityMovement = textSustainabilityMovement;
    this.titleUI = titleUI;
    this.totalFareLabelUI = totalFareLabelUI;
    this.totalFareValueUI = totalFareValueUI;
    this.totalOutstandingIconUI = totalOutstandingIconUI;
    this.totalOutstandingLabelUI = totalOutstandingLabelUI;
    this.totalOutstandingUI = totalOutstandingUI;
    this.transactionCard = transactionCard;
    this.transactionDetailsContentUI = transactionDetailsContentUI;
    this.transactionDetailsLabelUI = transactionDetailsLabelUI;
    this.transactionDetailsToggleUI = transactionDetailsToggleUI;
    this.tripPurposeUI = tripPurposeUI;
    this.tripPurposeWidget = tripPurposeWidget;
    this.tvInfoBanner = tvInfoBanner;
  }

  /**
   * Abstract, so the subclass decides what setting the view model does beyond storing it.
   */
  public abstract void setViewModelBinding(
      @Nullable OutstandingOrderDetailViewModel viewModelBinding);

  /**
   * Returns null if no view model has been set yet.
   */
  @Nullable
  public OutstandingOrderDetailViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
