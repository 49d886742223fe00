/*
 * Holds the ten views of the active subscription item layout (a button, the container, two images
 * and six TextViews) in final fields. A subclass supplies them through the protected constructor,
 * in the order given there. The static inflate is the entry point: it inflates the layout and
 * returns a binding with those fields set.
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
 * Views of the subscription_active_item layout.
 */
public abstract class SubscriptionActiveItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAction;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.ImageView imageBackgroundItem;

  @NonNull
  public final android.widget.ImageView imageItem;

  @NonNull
  public final android.widget.TextView tvActivated;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvExpired;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTotalVoucher;

  /**
   * The parameter order is the contract for subclasses: they must pass views in exactly this
   * order, or each field would hold the wrong view. The superclass is registered first, then each
   * field is assigned.
   */
  protected SubscriptionActiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAction,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.ImageView imageBackgroundItem,
      android.widget.ImageView imageItem,
      android.widget.TextView tvActivated,
      android.widget.TextView tvDesc,
      android.widget.TextView tvExpired,
      android.widget.TextView tvStatus,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTotalVoucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.container = container;
    this.imageBackgroundItem = imageBackgroundItem;
    this.imageItem = imageItem;
    this.tvActivated = tvActivated;
    this.tvDesc = tvDesc;
    this.tvExpired = tvExpired;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTotalVoucher = tvTotalVoucher;
  }

  /**
   * Inflates R.layout.subscription_active_item with the default DataBindingComponent. The view
   * joins root only when attachToRoot is true.
   */
  @NonNull
  public static SubscriptionActiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SubscriptionActiveItemBinding>inflateInternal(inflater, R.layout.subscription_active_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
