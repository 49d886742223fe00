/*
 * Gives typed access to four views of the choose_payment_subscription_fragment layout and holds a
 * ChoosePaymentSubscriptionViewModel variable. The views are an add-payment button, a
 * ConstraintLayout, the payment RecyclerView and a warning text. They are set once in the
 * protected constructor. A subclass stores the view model through setViewModel, and getViewModel
 * returns the last stored value or null.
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
 * Views of the choose_payment_subscription_fragment layout, with its variables.
 */
public abstract class ChoosePaymentSubscriptionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAddPayment;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPaymentNotEligible;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listPayment;

  @NonNull
  public final android.widget.TextView tvWarningPaymentNotEligible;

  /**
   * Null until setViewModel stores a value.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.choosepaymentsubscription.ChoosePaymentSubscriptionViewModel mViewModel;

  /**
   * Parameter order matches slots 1 to 4 passed by ChoosePaymentSubscriptionFragmentBindingImpl.
   */
  protected ChoosePaymentSubscriptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAddPayment,
      androidx.constraintlayout.widget.ConstraintLayout clPaymentNotEligible,
      androidx.recyclerview.widget.RecyclerView listPayment,
      android.widget.TextView tvWarningPaymentNotEligible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPayment = btnAddPayment;
    this.clPaymentNotEligible = clPaymentNotEligible;
    this.listPayment = listPayment;
    this.tvWarningPaymentNotEligible = tvWarningPaymentNotEligible;
  }

  /**
   * ChoosePaymentSubscriptionFragmentBindingImpl stores the value, sets its dirty bit and queues a
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.choosepaymentsubscription.ChoosePaymentSubscriptionViewModel viewModel);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.choosepaymentsubscription.ChoosePaymentSubscriptionViewModel getViewModel() {
    return mViewModel;
  }
}
