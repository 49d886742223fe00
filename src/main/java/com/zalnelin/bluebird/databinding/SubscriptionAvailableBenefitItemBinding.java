/*
 * Exposes the description TextView of the available subscription benefit item layout, along with a
 * static inflate that builds the binding. The protected constructor registers with ViewDataBinding
 * and then keeps the view in a final field.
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
 * Views of the subscription_available_benefit_item layout.
 */
public abstract class SubscriptionAvailableBenefitItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDescription;

  protected SubscriptionAvailableBenefitItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
  }

  /**
   * Inflates R.layout.subscription_available_benefit_item with the default DataBindingComponent.
   * The view is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static SubscriptionAvailableBenefitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SubscriptionAvailableBenefitItemBinding>inflateInternal(inflater, R.layout.subscription_available_benefit_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
