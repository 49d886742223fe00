/*
 * Gives typed access to the fifteen views of the choose_payment_item layout and can inflate that
 * layout into a binding. The views include nested ConstraintLayout containers, a
 * ShimmerFrameLayout, two ImageViews and several TextViews. The protected constructor assigns each
 * field once. ChoosePaymentItemBindingImpl supplies the views from its mapped array in parameter
 * order, so reordering parameters here means reordering the casts there.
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
 * Views of the choose_payment_item layout.
 */
public abstract class ChoosePaymentItemBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, like every view field of this class.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

  /**
   * A TextView, unlike the other fields whose names start with cl, which are ConstraintLayouts.
   */
  @NonNull
  public final android.widget.TextView clContainerInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainerInner;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDetail;

  /**
   * A TextView, not an ImageView like imgIcon.
   */
  @NonNull
  public final android.widget.TextView iconErrorInfo;

  /**
   * Also a TextView, paired by name with tvWarningInfo.
   */
  @NonNull
  public final android.widget.TextView iconWarningInfo;

  @NonNull
  public final android.widget.ImageView imgIcon;

  @NonNull
  public final android.widget.ImageView selectedItemRadio;

  /**
   * ShimmerFrameLayout from the shimmer library, a FrameLayout that can animate a shimmer over its
   * children.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvDefaultPayment;

  @NonNull
  public final android.widget.TextView tvDetailInfo;

  @NonNull
  public final android.widget.TextView tvErrorInfo;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvWarningInfo;

  /**
   * Parameters line up with slots 1 to 15 of the Impl's bindings array, in alphabetical order of
   * their names.
   */
  protected ChoosePaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clContainer,
      android.widget.TextView clContainerInfo,
      androidx.constraintlayout.widget.ConstraintLayout clContainerInner,
      androidx.constraintlayout.widget.ConstraintLayout clDetail,
      android.widget.TextView iconErrorInfo,
      android.widget.TextView iconWarningInfo,
      android.widget.ImageView imgIcon,
      android.widget.ImageView selectedItemRadio,
      com.facebook.shimmer.ShimmerFrameLayout shimmerContainer,
      android.widget.TextView tvBalance,
      android.widget.TextView tvDefaultPayment,
      android.widget.TextView tvDetailInfo,
      android.widget.TextView tvErrorInfo,
      android.widget.TextView tvTitle,
      android.widget.TextView tvWarningInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.clContainerInfo = clContainerInfo;
    this.clContainerInner = clContainerInner;
    this.clDetail = clDetail;
    this.iconErrorInfo = iconErrorInfo;
    this.iconWarningInfo = iconWarningInfo;
    this.imgIcon = imgIcon;
    this.selectedItemRadio = selectedItemRadio;
    this.shimmerContainer = shimmerContainer;
    this.tvBalance = tvBalance;
    this.tvDefaultPayment = tvDefaultPayment;
    this.tvDetailInfo = tvDetailInfo;
    this.tvErrorInfo = tvErrorInfo;
    this.tvTitle = tvTitle;
    this.tvWarningInfo = tvWarningInfo;
  }

  /**
   * Inflates choose_payment_item through ViewDataBinding.inflateInternal with the default
   * DataBindingComponent; with attachToRoot false the parent only supplies layout parameters.
   */
  @NonNull
  public static ChoosePaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ChoosePaymentItemBinding>inflateInternal(inflater, R.layout.choose_payment_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
