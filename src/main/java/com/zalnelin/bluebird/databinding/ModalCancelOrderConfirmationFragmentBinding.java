/*
 * Holds fixed references to the nine views of the cancel-order confirmation modal and a slot for
 * the view model a subclass binds to them. The subclass constructor passes each view once, and the
 * final fields never change after that. The view model is the only mutable state: it is written
 * through the abstract setViewModel and read back through getViewModel.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

/**
 * Views of the modal_cancel_order_confirmation_fragment layout, with its variables.
 */
public abstract class ModalCancelOrderConfirmationFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is filled from the constructor argument in the same position, so it is set
   * before any caller can read it.
   */
  @NonNull
  public final android.widget.Button btnPrimary;

  @NonNull
  public final android.widget.Button btnSecondary;

  /**
   * This field's type is the app's own FieldGroupWidget rather than a platform view, so whatever
   * supplies it must cast the view to exactly this class.
   */
  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.FieldGroupWidget priceItems;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView textDescriptionInfoReceipt;

  @NonNull
  public final android.widget.TextView textTotalRefund;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView titleRefund;

  @NonNull
  public final android.widget.TextView totalRefundLabel;

  /**
   * This is null until setViewModel runs, and null can also be stored on purpose; getViewModel
   * returns whatever was stored last.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.modalcancelorderconfirmation.ModalCancelOrderConfirmationViewModel mViewModel;

  /**
   * The first three arguments go to the superclass, and the views follow in field order. Swapping
   * two arguments of the same type, such as the two buttons or any two of the seven text views,
   * would still compile but would wire the wrong view to the field.
   */
  protected ModalCancelOrderConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnPrimary,
      android.widget.Button btnSecondary,
      com.zalnelin.bluebird.ui.widgets.FieldGroupWidget priceItems,
      android.widget.TextView subtitle,
      android.widget.TextView textDescriptionInfoReceipt,
      android.widget.TextView textTotalRefund,
      android.widget.TextView title,
      android.widget.TextView titleRefund,
      android.widget.TextView totalRefundLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.priceItems = priceItems;
    this.subtitle = subtitle;
    this.textDescriptionInfoReceipt = textDescriptionInfoReceipt;
    this.textTotalRefund = textTotalRefund;
    this.title = title;
    this.titleRefund = titleRefund;
    this.totalRefundLabel = totalRefundLabel;
  }

  /**
   * The implementation in this document stores the value, marks it dirty and requests a rebind;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.modalcancelorderconfirmation.ModalCancelOrderConfirmationViewModel viewModel);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.modalcancelorderconfirmation.ModalCancelOrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }
}
