/*
 * Exposes typed references to the eleven views of the subscription top info layout and inflates
 * that layout through ViewDataBinding. The views are a title and description, voucher and expiry
 * rows with icons and titles, a divider, a bottom Barrier and the root container. The static
 * inflate methods resolve R.layout.subscription_top_info_widget and return the concrete binding,
 * which supplies every view to the constructor below.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class SubscriptionTopInfoWidgetBinding extends ViewDataBinding {
  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn view; its position follows the
   * views it references.
   */
  @NonNull
  public final Barrier brBottom;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageExpiryDate;

  @NonNull
  public final ImageView imageVoucher;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvExpiryDateTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoucher;

  @NonNull
  public final TextView tvVoucherTitle;

  @NonNull
  public final View vwDivider;

  /**
   * Parameters arrive in alphabetical order of field name, not layout order, so a caller must
   * match views to parameters by name; each one is stored once in a final field.
   */
  public SubscriptionTopInfoWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier brBottom, ConstraintLayout container, ImageView imageExpiryDate,
      ImageView imageVoucher, TextView tvDescription, TextView tvExpiryDate,
      TextView tvExpiryDateTitle, TextView tvTitle, TextView tvVoucher, TextView tvVoucherTitle,
      View vwDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brBottom = brBottom;
    this.container = container;
    this.imageExpiryDate = imageExpiryDate;
    this.imageVoucher = imageVoucher;
    this.tvDescription = tvDescription;
    this.tvExpiryDate = tvExpiryDate;
    this.tvExpiryDateTitle = tvExpiryDateTitle;
    this.tvTitle = tvTitle;
    this.tvVoucher = tvVoucher;
    this.tvVoucherTitle = tvVoucherTitle;
    this.vwDivider = vwDivider;
  }

  @NonNull
  public static SubscriptionTopInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // This overload passes the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriptionTopInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged, so a null from the caller reaches inflateInternal
    // as null, and the result is cast to this binding type.
    return ViewDataBinding.<SubscriptionTopInfoWidgetBinding>inflateInternal(inflater, R.layout.subscription_top_info_widget, root, attachToRoot, component);
  }
}
