/*
 * Holds eight TextView references of the cancel order confirmation shimmer layout: seven numbered
 * views and a title. Instances come through the protected constructor, which a concrete subclass
 * calls with the views in order.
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
 * Views of the cancel_order_confirmation_shimmer layout.
 */
public abstract class CancelOrderConfirmationShimmerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tv3;

  @NonNull
  public final android.widget.TextView tv4;

  @NonNull
  public final android.widget.TextView tv5;

  @NonNull
  public final android.widget.TextView tv6;

  @NonNull
  public final android.widget.TextView tv7;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The seven numbered views come first and tvTitle comes last. All eight share the TextView type,
   * so a caller passing them in a different order would compile but fill the wrong fields.
   */
  protected CancelOrderConfirmationShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tv1,
      android.widget.TextView tv2,
      android.widget.TextView tv3,
      android.widget.TextView tv4,
      android.widget.TextView tv5,
      android.widget.TextView tv6,
      android.widget.TextView tv7,
      android.widget.TextView tvTitle) {
    // The given _localFieldCount is handed to the superclass before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvTitle = tvTitle;
  }
}
