/*
 * Holds typed references to the four views of the subscription order confirmation banner layout
 * and inflates that layout through ViewDataBinding. A caller uses inflate, which resolves
 * R.layout.subscription_order_confirmation_banner_widget and hands it to inflateInternal. The
 * concrete binding built from that layout then fills the final fields through the constructor
 * below.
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

public abstract class SubscriptionOrderConfirmationBannerWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconBanner;

  @NonNull
  public final TextView tvDescription;

  /**
   * Each field is assigned once here and never reassigned, so every view reference is fixed for
   * the life of the binding; _localFieldCount goes straight to ViewDataBinding unchanged.
   */
  public SubscriptionOrderConfirmationBannerWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView background, ConstraintLayout container, ImageView iconBanner,
      TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.container = container;
    this.iconBanner = iconBanner;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static SubscriptionOrderConfirmationBannerWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // This overload forwards the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriptionOrderConfirmationBannerWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The result is cast to this binding type, so the layout id must be one whose binding is this
    // class.
    return ViewDataBinding.<SubscriptionOrderConfirmationBannerWidgetBinding>inflateInternal(inflater, R.layout.subscription_order_confirmation_banner_widget, root, attachToRoot, component);
  }
}
