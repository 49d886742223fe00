/*
 * Describes the rental area widget layout as binding fields and inflates it. One of those fields,
 * activeItemView, is the binding of the included item layout rather than a plain view. Both
 * inflate overloads go through ViewDataBinding.inflateInternal with the rental_area_widget layout
 * and cast the result to this type, and no variables are declared.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;

public abstract class RentalAreaWidgetBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included item layout rather than a plain view, so that layout's own
   * bindings can run together with this one.
   */
  @NonNull
  public final ItemRentalAreaBinding activeItemView;

  @NonNull
  public final FrameLayout containerActiveItem;

  @NonNull
  public final ConstraintLayout containerRentArea;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout payShimmerButton;

  @NonNull
  public final RecyclerView rvRentalDays;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ConstraintLayout shimmerContainer;

  @NonNull
  public final TextView textRentArea;

  @NonNull
  public final TextView textRentAreaCaption;

  @NonNull
  public final TextView tvLess;

  /**
   * Every view comes from the subclass constructor, which takes it from the mapped bindings array.
   */
  public RentalAreaWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemRentalAreaBinding activeItemView, FrameLayout containerActiveItem,
      ConstraintLayout containerRentArea, ImageView ivMap, LinearLayout payShimmerButton,
      RecyclerView rvRentalDays, ShimmerFrameLayout shimmer, ConstraintLayout shimmerContainer,
      TextView textRentArea, TextView textRentAreaCaption, TextView tvLess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeItemView = activeItemView;
    this.containerActiveItem = containerActiveItem;
    this.containerRentArea = containerRentArea;
    this.ivMap = ivMap;
    this.payShimmerButton = payShimmerButton;
    this.rvRentalDays = rvRentalDays;
    this.shimmer = shimmer;
    this.shimmerContainer = shimmerContainer;
    this.textRentArea = textRentArea;
    this.textRentAreaCaption = textRentAreaCaption;
    this.tvLess = tvLess;
  }

  @NonNull
  public static RentalAreaWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root; a null root leaves it
   * unattached.
   */
  @NonNull
  public static RentalAreaWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast assumes the layout resolves to a RentalAreaWidgetBinding subclass; otherwise it
    // throws ClassCastException.
    return (RentalAreaWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rental_area_widget, root, attachToRoot, bindingComponent);
  }
}
