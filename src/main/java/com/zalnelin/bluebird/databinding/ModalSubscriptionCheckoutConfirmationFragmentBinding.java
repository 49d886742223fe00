/*
 * Base binding for the subscription checkout confirmation modal. It stores final references to the
 * swipe-to-pay widget, the payment method row with its image, title and text, the price row with
 * its title and amount, and the modal title, all passed once through the constructor. Subclasses
 * share a bindable view-model field and must implement its setter, while the getter here reads the
 * field directly.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modalsubscriptioncheckoutconfirmation.ModalSubscriptionCheckoutConfirmationViewModel;
import com.zalnelin.bluebird.ui.widgets.SwipeToPayButtonWidget;

public abstract class ModalSubscriptionCheckoutConfirmationFragmentBinding extends
    ViewDataBinding {
  @NonNull
  public final SwipeToPayButtonWidget btnSwipeToPay;

  @NonNull
  public final ImageView imagePayment;

  @NonNull
  public final ConstraintLayout paymentMethod;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout priceContainer;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView textPayment;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass setter, and null until then.
   */
  @Bindable
  public ModalSubscriptionCheckoutConfirmationViewModel mViewModelBinding;

  public ModalSubscriptionCheckoutConfirmationFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, SwipeToPayButtonWidget btnSwipeToPay, ImageView imagePayment,
      ConstraintLayout paymentMethod, TextView paymentMethodTitle, TextView price,
      RelativeLayout priceContainer, TextView priceTitle, TextView textPayment, TextView title) {
    // Fields are assigned after ViewDataBinding is set up, in constructor-parameter order. With
    // four TextView parameters, a subclass passing them out of order would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwipeToPay = btnSwipeToPay;
    this.imagePayment = imagePayment;
    this.paymentMethod = paymentMethod;
    this.paymentMethodTitle = paymentMethodTitle;
    this.price = price;
    this.priceContainer = priceContainer;
    this.priceTitle = priceTitle;
    this.textPayment = textPayment;
    this.title = title;
  }

  /**
   * The subclass decides whether a new view model schedules a rebind.
   */
  public abstract void setViewModelBinding(
      @Nullable ModalSubscriptionCheckoutConfirmationViewModel viewModelBinding);

  @Nullable
  public ModalSubscriptionCheckoutConfirmationViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
