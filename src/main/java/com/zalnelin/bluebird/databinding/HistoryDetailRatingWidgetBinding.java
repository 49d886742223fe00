/*
 * Holds the four views of the rating widget layout and offers static helpers that inflate
 * R.layout.history_detail_rating_widget and return its binding. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, and the three-argument one only adds the default binding
 * component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class HistoryDetailRatingWidgetBinding extends ViewDataBinding {
  public final AppCompatRatingBar ratingBar;

  public final TextView textRatingNegative;

  public final TextView textRatingPositive;

  public final TextView titleRating;

  /**
   * Views arrive by position from HistoryDetailRatingWidgetBindingImpl, in the order ratingBar,
   * textRatingNegative, textRatingPositive, titleRating. The three TextView parameters share a
   * type, so a swap there would still compile.
   */
  public HistoryDetailRatingWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRatingBar ratingBar, TextView textRatingNegative,
      TextView textRatingPositive, TextView titleRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.textRatingNegative = textRatingNegative;
    this.textRatingPositive = textRatingPositive;
    this.titleRating = titleRating;
  }

  public static HistoryDetailRatingWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // This overload inflates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as a plain Object and forwarded unchanged. The fixed layout id decides
   * which binding inflateInternal builds.
   */
  public static HistoryDetailRatingWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HistoryDetailRatingWidgetBinding>inflateInternal(inflater, R.layout.history_detail_rating_widget, root, attachToRoot, component);
  }
}
