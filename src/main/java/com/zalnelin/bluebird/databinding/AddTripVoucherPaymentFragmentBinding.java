/*
 * Declares the binding type for the trip-voucher payment screen. It has five public final views,
 * assigned once through the constructor, and a nullable view model reference. A subclass provides
 * setViewModel, and getViewModel reads back what was stored. itvVoucherCode is held as a plain
 * View.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.addtripvoucherpayment.AddTripVoucherPaymentViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class AddTripVoucherPaymentFragmentBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final CardView cvTripVoucher;

  public final View itvVoucherCode;

  public final ToolbarWidget toolbar;

  public final TextView tvAddVoucherInfo;

  public AddTripVoucherPaymentViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to the parent. Each view is stored in the field of the
   * same name.
   */
  public AddTripVoucherPaymentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, CardView cvTripVoucher, View itvVoucherCode,
      ToolbarWidget toolbar, TextView tvAddVoucherInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cvTripVoucher = cvTripVoucher;
    this.itvVoucherCode = itvVoucherCode;
    this.toolbar = toolbar;
    this.tvAddVoucherInfo = tvAddVoucherInfo;
  }

  public abstract void setViewModel(AddTripVoucherPaymentViewModel viewModel);

  /**
   * Returns null until a subclass setViewModel has stored a view model.
   */
  @Nullable
  public AddTripVoucherPaymentViewModel getViewModel() {
    return mViewModel;
  }
}
