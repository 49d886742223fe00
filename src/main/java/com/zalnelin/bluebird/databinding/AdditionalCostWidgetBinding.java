/*
 * Holds typed references to the views of the additional_cost_widget layout and inflates that
 * layout into a binding. The constructor hands the component, root and observed-field count to
 * ViewDataBinding, then stores each view it receives in parameter order. Callers use one of the
 * two static inflate methods. The three-argument one supplies the default component and delegates
 * to the four-argument one, which has ViewDataBinding.inflateInternal inflate the layout and build
 * the binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

/**
 * Being abstract, this class can only be created through a subclass that supplies the looked-up
 * views.
 */
public abstract class AdditionalCostWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clShowDetail;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivChevronBottom;

  @NonNull
  public final ImageView ivExtraCost;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final ImageView ivRupiah;

  @NonNull
  public final TextView textPaymentType;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView tvDetailTransaction;

  @NonNull
  public final TextView tvExtraCost;

  @NonNull
  public final TextView tvExtraCostValue;

  @NonNull
  public final TextView tvOvertime;

  @NonNull
  public final TextView tvOvertimeValue;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodValue;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final View vDivider;

  /**
   * The views must arrive in exactly this order. Swapping two TextView arguments would still
   * compile but would bind the wrong views.
   */
  public AdditionalCostWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clShowDetail, ConstraintLayout container, ImageView ivChevronBottom,
      ImageView ivExtraCost, ImageView ivPaymentMethod, ImageView ivRupiah, TextView textPaymentType,
      TextView textPrice, TextView tvDetailTransaction, TextView tvExtraCost, TextView tvExtraCostValue,
      TextView tvOvertime, TextView tvOvertimeValue, TextView tvPaymentMethod,
      TextView tvPaymentMethodValue, TextView tvPaymentStatus, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShowDetail = clShowDetail;
    this.container = container;
    this.ivChevronBottom = ivChevronBottom;
    this.ivExtraCost = ivExtraCost;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivRupiah = ivRupiah;
    this.textPaymentType = textPaymentType;
    this.textPrice = textPrice;
    this.tvDetailTransaction = tvDetailTransaction;
    this.tvExtraCost = tvExtraCost;
    this.tvExtraCostValue = tvExtraCostValue;
    this.tvOvertime = tvOvertime;
    this.tvOvertimeValue = tvOvertimeValue;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodValue = tvPaymentMethodValue;
    this.tvPaymentStatus = tvPaymentStatus;
    this.vDivider = vDivider;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static AdditionalCostWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdditionalCostWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on unchanged, and null is accepted.
    return ViewDataBinding.inflateInternal(inflater, R.layout.additional_cost_widget, root, attachToRoot, component);
  }
}
