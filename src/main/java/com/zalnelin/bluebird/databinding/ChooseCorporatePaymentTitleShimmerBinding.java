/*
 * Holds the single name text view of the company title placeholder, which is assigned once by the
 * constructor.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChooseCorporatePaymentTitleShimmerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPaymentName;

  public ChooseCorporatePaymentTitleShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPaymentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPaymentName = tvPaymentName;
  }
}
