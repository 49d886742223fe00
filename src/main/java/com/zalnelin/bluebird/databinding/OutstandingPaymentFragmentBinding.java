/*
 * Declares the typed holder for the OutstandingPayment fragment's views. It holds nineteen final
 * view references (two buttons, three constraint layouts, four image views and ten text views) and
 * one bindable view-model field. A concrete subclass supplies all the views once through the
 * constructor and implements setViewModelBinding. getViewModelBinding just returns the stored
 * field, which is null until set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.outstandingpayment.OutstandingPaymentViewModel;

public abstract class OutstandingPaymentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ConstraintLayout containerBannerRetryPayment;

  @NonNull
  public final ConstraintLayout containerTotalPaid;

  @NonNull
  public final ImageView icBanner;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final ImageView imvPaymentMethod;

  @NonNull
  public final ImageView ivWarningCcExpired;

  /**
   * Declared as ConstraintLayout whatever its name suggests, so casting it to another layout type
   * fails.
   */
  @NonNull
  public final ConstraintLayout llPaymentMethod;

  @NonNull
  public final TextView textBanner;

  @NonNull
  public final TextView textTotalPaid;

  @NonNull
  public final TextView totalPaidLabel;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPaidValue;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalFare;

  @NonNull
  public final TextView tvTotalFareValue;

  /**
   * Null until assigned. It is public, so it can be written directly as well as through the
   * setter, and the getter returns it unchanged.
   */
  @Bindable
  public OutstandingPaymentViewModel mViewModelBinding;

  public OutstandingPaymentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPayNow, Button btnUpdate,
      ConstraintLayout containerBannerRetryPayment, ConstraintLayout containerTotalPaid,
      ImageView icBanner, ImageView icChevron, ImageView imvPaymentMethod,
      ImageView ivWarningCcExpired, ConstraintLayout llPaymentMethod, TextView textBanner,
      TextView textTotalPaid, TextView totalPaidLabel, TextView tvPaid, TextView tvPaidValue,
      TextView tvPaymentMethod, TextView tvPaymentName, TextView tvTitle, TextView tvTotalFare,
      TextView tvTotalFareValue) {
    // The nineteen views are assigned in parameter order with no null checks, so the @NonNull
    // promise rests on the caller. The subclass must pass them positionally in exactly this order,
    // because same-typed neighbours such as the ten TextViews would swap silently if misordered.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayNow = btnPayNow;
    this.btnUpdate = btnUpdate;
    this.containerBannerRetryPayment = containerBannerRetryPayment;
    this.containerTotalPaid = containerTotalPaid;
    this.icBanner = icBanner;
    this.icChevron = icChevron;
    this.imvPaymentMethod = imvPaymentMethod;
    this.ivWarningCcExpired = ivWarningCcExpired;
    this.llPaymentMethod = llPaymentMethod;
    this.textBanner = textBanner;
    this.textTotalPaid = textTotalPaid;
    this.totalPaidLabel = totalPaidLabel;
    this.tvPaid = tvPaid;
    this.tvPaidValue = tvPaidValue;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentName = tvPaymentName;
    this.tvTitle = tvTitle;
    this.tvTotalFare = tvTotalFare;
    this.tvTotalFareValue = tvTotalFareValue;
  }

  /**
   * Abstract, so the subclass decides whether storing a view model also schedules a rebind.
   */
  public abstract void setViewModelBinding(
      @Nullable OutstandingPaymentViewModel viewModelBinding);

  @Nullable
  public OutstandingPaymentViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
