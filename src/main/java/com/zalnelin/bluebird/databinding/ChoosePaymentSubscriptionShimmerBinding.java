/*
 * Holds three views, one ImageView and two TextViews, as final fields assigned once through the
 * constructor. A subclass supplies them, and no static inflate method is declared here, so
 * instances come only through that subclass.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChoosePaymentSubscriptionShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvShimmer;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPaymentName;

  public ChoosePaymentSubscriptionShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imvShimmer, TextView tvBalance, TextView tvPaymentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvShimmer = imvShimmer;
    this.tvBalance = tvBalance;
    this.tvPaymentName = tvPaymentName;
  }
}
