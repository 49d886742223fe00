/*
 * Holds typed references to a home rating order card: a close-picture container, driver name,
 * photo, end time, label, rating bar, a rating widget held as a plain View, and a status text. A
 * static inflate builds the binding from home_rating_order_card_widget with the default
 * DataBindingComponent. The protected constructor stores the eight views exactly as given.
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
 * Views of the home_rating_order_card_widget layout.
 */
public abstract class HomeRatingOrderCardWidgetBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout despite its name, so it can hold other views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closePicture;

  @NonNull
  public final android.widget.TextView driverName;

  @NonNull
  public final android.widget.ImageView driverPhoto;

  @NonNull
  public final android.widget.TextView endTime;

  @NonNull
  public final android.widget.TextView label;

  /**
   * The AppCompat rating bar type is kept here, so AppCompat-specific methods need no cast.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;

  /**
   * Typed as plain View, so whatever sits at this id needs a cast before anything beyond View
   * methods can be used.
   */
  @NonNull
  public final android.view.View ratingDriverWidget;

  @NonNull
  public final android.widget.TextView status;

  /**
   * The eight view arguments go straight into their fields, so the argument order must match the
   * declaration order.
   */
  protected HomeRatingOrderCardWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout closePicture,
      android.widget.TextView driverName,
      android.widget.ImageView driverPhoto,
      android.widget.TextView endTime,
      android.widget.TextView label,
      androidx.appcompat.widget.AppCompatRatingBar ratingBar,
      android.view.View ratingDriverWidget,
      android.widget.TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closePicture = closePicture;
    this.driverName = driverName;
    this.driverPhoto = driverPhoto;
    this.endTime = endTime;
    this.label = label;
    this.ratingBar = ratingBar;
    this.ratingDriverWidget = ratingDriverWidget;
    this.status = status;
  }

  @NonNull
  public static HomeRatingOrderCardWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<HomeRatingOrderCardWidgetBinding>inflateInternal(inflater, R.layout.home_rating_order_card_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
