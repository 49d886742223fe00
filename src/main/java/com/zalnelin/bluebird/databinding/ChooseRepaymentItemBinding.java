/*
 * Typed view holder for choose_repayment_item, with nine final fields set once in the constructor
 * and two static inflate overloads that route through ViewDataBinding.inflateInternal. One field,
 * shimmer, is not a view but the ChoosePaymentShimmerBinding of an included layout. Callers
 * therefore reach that layout's views through shimmer rather than through fields of this class.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;

public abstract class ChooseRepaymentItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView selectedItemRadio;

  /**
   * The nested binding is tied to this one: the subclass registers it as a contained binding and
   * forwards invalidation and execution to it.
   */
  @NonNull
  public final ChoosePaymentShimmerBinding shimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvInfoOutstandingBalance;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field declaration order. imgIcon and selectedItemRadio share a type, as do
   * the three TextViews, so the subclass call must keep this exact order.
   */
  public ChooseRepaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate, ConstraintLayout clContainer, ImageView imgIcon,
      ImageView selectedItemRadio, ChoosePaymentShimmerBinding shimmer,
      ShimmerFrameLayout shimmerContainer, TextView tvBalance, TextView tvInfoOutstandingBalance,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.clContainer = clContainer;
    this.imgIcon = imgIcon;
    this.selectedItemRadio = selectedItemRadio;
    this.shimmer = shimmer;
    this.shimmerContainer = shimmerContainer;
    this.tvBalance = tvBalance;
    this.tvInfoOutstandingBalance = tvInfoOutstandingBalance;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ChooseRepaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component before delegating; the four-argument overload accepts a null
    // component.
    Object component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseRepaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseRepaymentItemBinding>inflateInternal(inflater, R.layout.choose_repayment_item, root, attachToRoot, component);
  }
}
