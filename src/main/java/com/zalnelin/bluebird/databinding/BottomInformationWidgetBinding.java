/*
 * Holds typed references to sixteen views of the bottom information layout: four button-like
 * views, six image views, a Lottie animation view, two shimmer frames, a ConstraintLayout and two
 * text views. A concrete subclass passes the views in through the protected constructor, and the
 * static inflate method creates the binding for the layout. All fields are final and set only in
 * that constructor, so a binding keeps pointing at the views of the hierarchy it was built from.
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
 * Views of the bottom_information_widget layout.
 */
public abstract class BottomInformationWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonDonate;

  /**
   * buttonPaymentInfo is typed as TextView, unlike the Button fields beside it, so only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final android.widget.TextView buttonPaymentInfo;

  @NonNull
  public final android.widget.Button buttonPromo;

  @NonNull
  public final android.widget.Button buttonTripPurpose;

  @NonNull
  public final android.widget.ImageView imageDonate;

  @NonNull
  public final android.widget.ImageView imagePaymentInfo;

  @NonNull
  public final android.widget.ImageView imagePaymentWarning;

  @NonNull
  public final android.widget.ImageView imagePromo;

  @NonNull
  public final android.widget.ImageView imagePromoNext;

  @NonNull
  public final android.widget.ImageView imageTripPurpose;

  /**
   * LottieAnimationView comes from the Lottie library and plays animations inside the layout.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottie;

  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library and draws a shimmer effect over its
   * children while shimmering is started. shimmerPromo below is the second frame of this type.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout shimmerContainer;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerPromo;

  @NonNull
  public final android.widget.TextView textPaymentName;

  @NonNull
  public final android.widget.TextView tvPromoName;

  /**
   * The parameter order is the contract with the subclass, which passes mapped slots 1 to 16 in
   * this same order. Many parameters share a type, so swapping two ImageView arguments would still
   * compile but would bind the wrong views.
   */
  protected BottomInformationWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonDonate,
      android.widget.TextView buttonPaymentInfo,
      android.widget.Button buttonPromo,
      android.widget.Button buttonTripPurpose,
      android.widget.ImageView imageDonate,
      android.widget.ImageView imagePaymentInfo,
      android.widget.ImageView imagePaymentWarning,
      android.widget.ImageView imagePromo,
      android.widget.ImageView imagePromoNext,
      android.widget.ImageView imageTripPurpose,
      com.airbnb.lottie.LottieAnimationView lottie,
      com.facebook.shimmer.ShimmerFrameLayout shimmer,
      androidx.constraintlayout.widget.ConstraintLayout shimmerContainer,
      com.facebook.shimmer.ShimmerFrameLayout shimmerPromo,
      android.widget.TextView textPaymentName,
      android.widget.TextView tvPromoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDonate = buttonDonate;
    this.buttonPaymentInfo = buttonPaymentInfo;
    this.buttonPromo = buttonPromo;
    this.buttonTripPurpose = buttonTripPurpose;
    this.imageDonate = imageDonate;
    this.imagePaymentInfo = imagePaymentInfo;
    this.imagePaymentWarning = imagePaymentWarning;
    this.imagePromo = imagePromo;
    this.imagePromoNext = imagePromoNext;
    this.imageTripPurpose = imageTripPurpose;
    this.lottie = lottie;
    this.shimmer = shimmer;
    this.shimmerContainer = shimmerContainer;
    this.shimmerPromo = shimmerPromo;
    this.textPaymentName = textPaymentName;
    this.tvPromoName = tvPromoName;
  }

  /**
   * Inflates bottom_information_widget with the default binding component. root provides layout
   * params and is used as the parent only when attachToRoot is true.
   */
  @NonNull
  public static BottomInformationWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BottomInformationWidgetBinding>inflateInternal(inflater, R.layout.bottom_information_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
