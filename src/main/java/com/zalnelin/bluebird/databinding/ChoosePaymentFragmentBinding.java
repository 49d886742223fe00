/*
 * Gives typed access to the views of the choose_payment_fragment layout and holds its
 * ChoosePaymentViewModel variable: a banner view, two buttons, a RecyclerView and two texts. The
 * views are set once by the protected constructor. A subclass's setViewModel writes the view
 * model, and getViewModel returns whatever was last stored, null included.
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
 * Views of the choose_payment_fragment layout, with its variables.
 */
public abstract class ChoosePaymentFragmentBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers need a cast to reach any widget-specific method.
   */
  @NonNull
  public final android.view.View bannerOutstandingChoosePayment;

  @NonNull
  public final android.widget.Button btnAddPayment;

  @NonNull
  public final android.widget.Button btnReloadPayment;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listPayment;

  @NonNull
  public final android.widget.TextView tvActionToPayment;

  @NonNull
  public final android.widget.TextView tvWaringOutstanding;

  /**
   * Null until setViewModel stores a value.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.choosepayment.ChoosePaymentViewModel mViewModel;

  /**
   * Parameter order matches the slot order ChoosePaymentFragmentBindingImpl passes, slots 1 to 6.
   */
  protected ChoosePaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bannerOutstandingChoosePayment,
      android.widget.Button btnAddPayment,
      android.widget.Button btnReloadPayment,
      androidx.recyclerview.widget.RecyclerView listPayment,
      android.widget.TextView tvActionToPayment,
      android.widget.TextView tvWaringOutstanding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerOutstandingChoosePayment = bannerOutstandingChoosePayment;
    this.btnAddPayment = btnAddPayment;
    this.btnReloadPayment = btnReloadPayment;
    this.listPayment = listPayment;
    this.tvActionToPayment = tvActionToPayment;
    this.tvWaringOutstanding = tvWaringOutstanding;
  }

  /**
   * ChoosePaymentFragmentBindingImpl stores the value, sets its dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.choosepayment.ChoosePaymentViewModel viewModel);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.choosepayment.ChoosePaymentViewModel getViewModel() {
    return mViewModel;
  }
}
