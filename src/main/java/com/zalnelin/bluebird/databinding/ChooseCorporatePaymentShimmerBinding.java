/*
 * Holds the three placeholder views of a payment row, which are an image, a balance text and a
 * name text, each assigned once by the constructor.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChooseCorporatePaymentShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvShimmer;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPaymentName;

  public ChooseCorporatePaymentShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imvShimmer, TextView tvBalance, TextView tvPaymentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvShimmer = imvShimmer;
    this.tvBalance = tvBalance;
    this.tvPaymentName = tvPaymentName;
  }
}
