/*
 * Holds the five views of the rating shimmer layout as non-null fields, set once by the
 * constructor from views its subclass finds. Unlike the rating widget binding, it offers no
 * inflate methods.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

public abstract class OrderDetailRatingWidgetShimmerBinding extends ViewDataBinding {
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

  /**
   * _localFieldCount counts observed fields; the shown subclass passes 0.
   */
  public OrderDetailRatingWidgetShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRatingBar ratingBar, TextView textRatingNegative,
      TextView textRatingPositive, TextView titleRating, TextView tvFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.textRatingNegative = textRatingNegative;
    this.textRatingPositive = textRatingPositive;
    this.titleRating = titleRating;
    this.tvFeedback = tvFeedback;
  }
}
