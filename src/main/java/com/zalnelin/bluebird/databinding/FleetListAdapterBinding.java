/*
 * Holds typed, final references to twenty-two views of the fleet_list_adapter layout, set once by
 * the constructor: three constraint layouts, two linear layouts, four image views, one
 * LottieAnimationView, one plain View and eleven text views. The static inflate methods inflate
 * that layout through ViewDataBinding.inflateInternal, and the three-argument form only adds the
 * default binding component before forwarding. The layout's root view is not among these fields.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnelin.bluebird.R;

public abstract class FleetListAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clServiceItem;

  @NonNull
  public final ConstraintLayout clServiceProduct;

  /**
   * Typed as LottieAnimationView, so animation calls on it go through the Lottie library rather
   * than ImageView.
   */
  @NonNull
  public final LottieAnimationView icDynamicPrice;

  @NonNull
  public final ImageView imvTnC;

  @NonNull
  public final ImageView imvToolTipInfo;

  @NonNull
  public final ImageView ivPeopleCount;

  @NonNull
  public final ImageView ivServiceIcon;

  /**
   * Typed only as View, so callers get base View methods unless they cast.
   */
  @NonNull
  public final View leftLineIndicator;

  @NonNull
  public final LinearLayout llEstimation;

  /**
   * Filled from the view with id ly_price.
   */
  @NonNull
  public final ConstraintLayout lyPrice;

  /**
   * A LinearLayout container, not a TextView.
   */
  @NonNull
  public final LinearLayout priceStrikeThrough;

  @NonNull
  public final TextView tvBadgeNew;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostDescription;

  @NonNull
  public final TextView tvCostLabel;

  @NonNull
  public final TextView tvCostPromo;

  @NonNull
  public final TextView tvEstimation;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceOptionName;

  @NonNull
  public final TextView tvTag;

  /**
   * All twenty-two views must arrive in exactly this parameter order; the final fields cannot
   * change afterwards.
   */
  public FleetListAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clServiceItem, ConstraintLayout clServiceProduct,
      LottieAnimationView icDynamicPrice, ImageView imvTnC, ImageView imvToolTipInfo,
      ImageView ivPeopleCount, ImageView ivServiceIcon, View leftLineIndicator,
      LinearLayout llEstimation, ConstraintLayout lyPrice, LinearLayout priceStrikeThrough,
      TextView tvBadgeNew, TextView tvCost, TextView tvCostDescription, TextView tvCostLabel,
      TextView tvCostPromo, TextView tvEstimation, TextView tvPeopleCount, TextView tvProductName,
      TextView tvServiceName, TextView tvServiceOptionName, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clServiceItem = clServiceItem;
    this.clServiceProduct = clServiceProduct;
    this.icDynamicPrice = icDynamicPrice;
    this.imvTnC = imvTnC;
    this.imvToolTipInfo = imvToolTipInfo;
    this.ivPeopleCount = ivPeopleCount;
    this.ivServiceIcon = ivServiceIcon;
    this.leftLineIndicator = leftLineIndicator;
    this.llEstimation = llEstimation;
    this.lyPrice = lyPrice;
    this.priceStrikeThrough = priceStrikeThrough;
    this.tvBadgeNew = tvBadgeNew;
    this.tvCost = tvCost;
    this.tvCostDescription = tvCostDescription;
    this.tvCostLabel = tvCostLabel;
    this.tvCostPromo = tvCostPromo;
    this.tvEstimation = tvEstimation;
    this.tvPeopleCount = tvPeopleCount;
    this.tvProductName = tvProductName;
    this.tvServiceName = tvServiceName;
    this.tvServiceOptionName = tvServiceOptionName;
    this.tvTag = tvTag;
  }

  @NonNull
  public static FleetListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters and the inflated
   * views stay unattached to it.
   */
  @NonNull
  public static FleetListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FleetListAdapterBinding>inflateInternal(inflater, R.layout.fleet_list_adapter, root, attachToRoot, component);
  }
}
