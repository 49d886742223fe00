/*
 * Holds typed references to every view the reschedule confirmation screen exposes by id, plus a
 * slot for the screen's view model, so fragment code can reach its buttons, texts and images
 * without looking them up. The subclass RescheduleConfirmationFragmentBindingImpl maps the
 * inflated layout into an array and passes each view into the constructor here, which stores them
 * once in final fields. The view model is written only through the abstract setViewModelBinding
 * and read back through getViewModelBinding, and both work on the shared mViewModelBinding field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.rescheduleconfirmation.RescheduleConfirmationViewModel;

/**
 * Extends ViewDataBinding, so rebinding and dirty tracking come from the library; this class adds
 * only the view fields and the view model accessors.
 */
public abstract class RescheduleConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnReschedule;

  @NonNull
  public final ConstraintLayout containerDetail;

  @NonNull
  public final ConstraintLayout containerDetailPayment;

  @NonNull
  public final ConstraintLayout containerPayment;

  @NonNull
  public final LinearLayout containerPointDropoff;

  @NonNull
  public final ConstraintLayout containerPointMarker;

  @NonNull
  public final LinearLayout containerPointPickup;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView dotDivider;

  @NonNull
  public final ImageView e2cIndicator;

  @NonNull
  public final ImageView icPaymentType;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageMarkerDropoff;

  @NonNull
  public final ImageView imageMarkerPickup;

  @NonNull
  public final ImageView imvInfo;

  @NonNull
  public final TextView locationNameDropoff;

  @NonNull
  public final TextView locationNamePickup;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView serviceProductName;

  @NonNull
  public final TextView textPaymentType;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceChange;

  @NonNull
  public final TextView textPriceLabel;

  @NonNull
  public final TextView textPromoInfo;

  @NonNull
  public final TextView timeZoneTerms;

  @NonNull
  public final TextView title;

  /**
   * Public and non-final so the subclass setter can assign it; it stays null until
   * setViewModelBinding runs, and getViewModelBinding is the only reader here.
   */
  public RescheduleConfirmationViewModel mViewModelBinding;

  /**
   * Parameters follow the alphabetical field order, not the layout order. Many arguments share a
   * type, such as the TextViews and ImageViews, so a caller that swaps two of them still compiles
   * but binds the wrong view to a field.
   */
  public RescheduleConfirmationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, Button btnReschedule, ConstraintLayout containerDetail,
      ConstraintLayout containerDetailPayment, ConstraintLayout containerPayment,
      LinearLayout containerPointDropoff, ConstraintLayout containerPointMarker,
      LinearLayout containerPointPickup, TextView description, ImageView dotDivider,
      ImageView e2cIndicator, ImageView icPaymentType, ImageView imageArrow,
      ImageView imageMarkerDropoff, ImageView imageMarkerPickup, ImageView imvInfo,
      TextView locationNameDropoff, TextView locationNamePickup, TextView orderTime,
      ImageView productImage, TextView serviceProductName, TextView textPaymentType,
      TextView textPrice, TextView textPriceChange, TextView textPriceLabel,
      TextView textPromoInfo, TextView timeZoneTerms, TextView title) {
    // Hands the binding component, the root view and the count of observed local fields to
    // ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnReschedule = btnReschedule;
    this.containerDetail = containerDetail;
    this.containerDetailPayment = containerDetailPayment;
    this.containerPayment = containerPayment;
    this.containerPointDropoff = containerPointDropoff;
    this.containerPointMarker = containerPointMarker;
    this.containerPointPickup = containerPointPickup;
    this.description = description;
    this.dotDivider = dotDivider;
    this.e2cIndicator = e2cIndicator;
    this.icPaymentType = icPaymentType;
    this.imageArrow = imageArrow;
    this.imageMarkerDropoff = imageMarkerDropoff;
    this.imageMarkerPickup = imageMarkerPickup;
    this.imvInfo = imvInfo;
    this.locationNameDropoff = locationNameDropoff;
    this.locationNamePickup = locationNamePickup;
    this.orderTime = orderTime;
    this.productImage = productImage;
    this.serviceProductName = serviceProductName;
    this.textPaymentType = textPaymentType;
    this.textPrice = textPrice;
    this.textPriceChange = textPriceChange;
    this.textPriceLabel = textPriceLabel;
    this.textPromoInfo = textPromoInfo;
    this.timeZoneTerms = timeZoneTerms;
    this.title = title;
  }

  /**
   * Abstract so the concrete binding decides what storing a view model involves; null is accepted.
   */
  public abstract void setViewModelBinding(@Nullable RescheduleConfirmationViewModel viewModelBinding);

  @Nullable
  public RescheduleConfirmationViewModel getViewModelBinding() {
    // Returns whatever the last setViewModelBinding call stored, or null before the first call.
    return mViewModelBinding;
  }
}
