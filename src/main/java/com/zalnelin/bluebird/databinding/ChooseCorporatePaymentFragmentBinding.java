/*
 * Holds direct references to the views of the corporate payment chooser screen, together with the
 * view model bound to it, so fragment code reaches each widget without looking it up by id. The
 * constructor receives every view already resolved by the subclass and stores it in a final field.
 * The view model starts out null and changes only through the abstract setter, which
 * ChooseCorporatePaymentFragmentBindingImpl implements by storing the value. getViewModel returns
 * whatever was last stored, or null before any call to the setter.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ui.pages.choosecorporatepayment.ChooseCorporatePaymentViewModel;

public abstract class ChooseCorporatePaymentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerOutstandingChoosePayment;

  @NonNull
  public final LinearLayout btnAddPayment;

  @NonNull
  public final Button btnReloadPayment;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final ImageView icWarningOutstanding;

  @NonNull
  public final RecyclerView listPayment;

  @NonNull
  public final TextView tvActionToPayment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaringOutstanding;

  /**
   * Written only by setViewModel in the subclass and read back by getViewModel; it is null until a
   * view model is set.
   */
  @Bindable
  public ChooseCorporatePaymentViewModel mViewModel;

  /**
   * Arguments arrive in this parameter order, not in field order, and the subclass passes them by
   * position. Reordering the parameters therefore misassigns or miscasts views. The subclass
   * passes 0 as _localFieldCount because no observable fields are tracked.
   */
  public ChooseCorporatePaymentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bannerOutstandingChoosePayment,
      LinearLayout btnAddPayment, Button btnReloadPayment, ImageView icChevron,
      ImageView icWarningOutstanding, RecyclerView listPayment, TextView tvActionToPayment,
      TextView tvTitle, TextView tvWaringOutstanding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerOutstandingChoosePayment = bannerOutstandingChoosePayment;
    this.btnAddPayment = btnAddPayment;
    this.btnReloadPayment = btnReloadPayment;
    this.icChevron = icChevron;
    this.icWarningOutstanding = icWarningOutstanding;
    this.listPayment = listPayment;
    this.tvActionToPayment = tvActionToPayment;
    this.tvTitle = tvTitle;
    this.tvWaringOutstanding = tvWaringOutstanding;
  }

  /**
   * The implementation in ChooseCorporatePaymentFragmentBindingImpl only assigns mViewModel and
   * schedules no rebind, so views are not updated from the new model by this call.
   */
  public abstract void setViewModel(@Nullable ChooseCorporatePaymentViewModel viewModel);

  @Nullable
  public ChooseCorporatePaymentViewModel getViewModel() {
    return mViewModel;
  }
}
