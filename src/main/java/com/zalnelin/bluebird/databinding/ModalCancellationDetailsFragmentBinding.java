/*
 * Declares the thirteen view fields of the cancellation details modal, ten TextViews, one Button
 * and two ConstraintLayouts, plus the attached view model, as a data binding base class. A
 * subclass passes every view to the constructor, which assigns each final field exactly once, and
 * implements setViewModel to store the model. getViewModel reads mViewModel back unchanged.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modalcancellationdetails.ModalCancellationDetailsViewModel;

public abstract class ModalCancellationDetailsFragmentBinding extends ViewDataBinding {
  public final TextView adminFeeLabel;

  public final Button btnBack;

  public final TextView cancelationFeeLabel;

  public final ConstraintLayout containerDetailFee;

  public final ConstraintLayout containerTotalRefund;

  public final TextView costOrderLabel;

  public final TextView textAdminFee;

  public final TextView textCancelationFee;

  public final TextView textCostOrder;

  public final TextView textTotalRefund;

  public final TextView title;

  public final TextView titleRefund;

  public final TextView totalRefundLabel;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns this field as it is.
   */
  public ModalCancellationDetailsViewModel mViewModel;

  /**
   * Parameters run in alphabetical field order, and ten of them are TextViews, so a caller that
   * swaps two of them still compiles but binds each field to the wrong view.
   */
  public ModalCancellationDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adminFeeLabel, Button btnBack, TextView cancelationFeeLabel,
      ConstraintLayout containerDetailFee, ConstraintLayout containerTotalRefund,
      TextView costOrderLabel, TextView textAdminFee, TextView textCancelationFee,
      TextView textCostOrder, TextView textTotalRefund, TextView title, TextView titleRefund,
      TextView totalRefundLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adminFeeLabel = adminFeeLabel;
    this.btnBack = btnBack;
    this.cancelationFeeLabel = cancelationFeeLabel;
    this.containerDetailFee = containerDetailFee;
    this.containerTotalRefund = containerTotalRefund;
    this.costOrderLabel = costOrderLabel;
    this.textAdminFee = textAdminFee;
    this.textCancelationFee = textCancelationFee;
    this.textCostOrder = textCostOrder;
    this.textTotalRefund = textTotalRefund;
    this.title = title;
    this.titleRefund = titleRefund;
    this.totalRefundLabel = totalRefundLabel;
  }

  public abstract void setViewModel(ModalCancellationDetailsViewModel viewModel);

  @Nullable
  public ModalCancellationDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
