/*
 * Gives typed access to the image and two texts of subscription_detail_benefit_item. inflate
 * builds the layout via the data binding library, and the views reach the constructor in the order
 * the fields are declared.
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
 * Views of the subscription_detail_benefit_item layout.
 */
public abstract class SubscriptionDetailBenefitItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageBenefit;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvVoucher;

  /**
   * Views arrive from bindings slots 1 to 3 of the subclass, so the parameter order is tied to
   * that slot numbering.
   */
  protected SubscriptionDetailBenefitItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageBenefit,
      android.widget.TextView tvDescription,
      android.widget.TextView tvVoucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBenefit = imageBenefit;
    this.tvDescription = tvDescription;
    this.tvVoucher = tvVoucher;
  }

  /**
   * Uses the default component; attachToRoot true adds the tree to root, and a null root skips
   * parent layout params.
   */
  @NonNull
  public static SubscriptionDetailBenefitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SubscriptionDetailBenefitItemBinding>inflateInternal(inflater, R.layout.subscription_detail_benefit_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
