/*
 * Declares the views of the order detail rating widget layout as non-null fields and offers
 * inflate overloads that create the layout and its binding in one step. The subclass constructor
 * finds each view and passes it here. The inflate methods hand the layout resource to
 * ViewDataBinding.inflateInternal, which builds the binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zalnelin.bluebird.R;

public abstract class OrderDetailRatingWidgetBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flFeedback;

  @NonNull
  public final ImageView imvDividerDash;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView textRatingNegative;

  @NonNull
  public final TextView textRatingPositive;

  @NonNull
  public final TextView titleRating;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvTitleRating;

  /**
   * The views arrive already found in the inflated tree. _localFieldCount is the number of
   * observable fields the subclass tracks; the shown subclass passes 0.
   */
  public OrderDetailRatingWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout flFeedback, ImageView imvDividerDash,
      AppCompatRatingBar ratingBar, TextView textRatingNegative, TextView textRatingPositive,
      TextView titleRating, TextView tvFeedback, TextView tvTitleRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFeedback = flFeedback;
    this.imvDividerDash = imvDividerDash;
    this.ratingBar = ratingBar;
    this.textRatingNegative = textRatingNegative;
    this.textRatingPositive = textRatingPositive;
    this.titleRating = titleRating;
    this.tvFeedback = tvFeedback;
    this.tvTitleRating = tvTitleRating;
  }

  /**
   * This overload passes the default binding component to the four-argument version.
   */
  @NonNull
  public static OrderDetailRatingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return OrderDetailRatingWidgetBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the three-argument overload, this one accepts a null parent, in which case the view is
   * returned unattached.
   */
  public static OrderDetailRatingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates order_detail_rating_widget, attaches it to the parent when
    // attachToParent is true, and returns the binding tied to the inflated root.
    return ViewDataBinding.<OrderDetailRatingWidgetBinding>inflateInternal(inflater, R.layout.order_detail_rating_widget, parent, attachToParent, bindingComponent);
  }
}
