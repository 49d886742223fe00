/*
 * Holds typed references to the views of the order tracking layout, which has a pickup side and a
 * drop-off side. Each side has a chevron button, container, icon, status and main text labels, and
 * a flight-number row with its text. A divider, a dots image and a pickup notes label sit
 * alongside them. The constructor passes setup to ViewDataBinding and stores each view in a final
 * field. The two static inflate overloads build the binding from R.layout.order_track_widget, the
 * shorter one using DataBindingUtil's default component.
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

import com.zalnelin.bluebird.R;

public abstract class OrderTrackWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnChevronDropOff;

  @NonNull
  public final ImageView btnChevronPickUp;

  @NonNull
  public final ConstraintLayout containerDropOff;

  @NonNull
  public final ConstraintLayout containerPickup;

  /**
   * Typed as a plain View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivDropOff;

  @NonNull
  public final ImageView ivPickup;

  @NonNull
  public final LinearLayout lyFlightNumberDropOff;

  @NonNull
  public final LinearLayout lyFlightNumberPickup;

  @NonNull
  public final TextView statusDestination;

  @NonNull
  public final TextView statusPickup;

  @NonNull
  public final TextView textNotesPickup;

  @NonNull
  public final TextView tvDropOff;

  @NonNull
  public final TextView tvFlightNumberDropOff;

  @NonNull
  public final TextView tvFlightNumberPickup;

  @NonNull
  public final TextView tvPickup;

  /**
   * Seventeen views arrive by position in alphabetical name order. Many share a type, for example
   * six ImageView-or-TextView pairs across the two sides. A pickup and a drop-off argument swapped
   * by mistake would compile silently.
   */
  public OrderTrackWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnChevronDropOff, ImageView btnChevronPickUp, ConstraintLayout containerDropOff,
      ConstraintLayout containerPickup, View divider, ImageView ivDots, ImageView ivDropOff,
      ImageView ivPickup, LinearLayout lyFlightNumberDropOff, LinearLayout lyFlightNumberPickup,
      TextView statusDestination, TextView statusPickup, TextView textNotesPickup,
      TextView tvDropOff, TextView tvFlightNumberDropOff, TextView tvFlightNumberPickup,
      TextView tvPickup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChevronDropOff = btnChevronDropOff;
    this.btnChevronPickUp = btnChevronPickUp;
    this.containerDropOff = containerDropOff;
    this.containerPickup = containerPickup;
    this.divider = divider;
    this.ivDots = ivDots;
    this.ivDropOff = ivDropOff;
    this.ivPickup = ivPickup;
    this.lyFlightNumberDropOff = lyFlightNumberDropOff;
    this.lyFlightNumberPickup = lyFlightNumberPickup;
    this.statusDestination = statusDestination;
    this.statusPickup = statusPickup;
    this.textNotesPickup = textNotesPickup;
    this.tvDropOff = tvDropOff;
    this.tvFlightNumberDropOff = tvFlightNumberDropOff;
    this.tvFlightNumberPickup = tvFlightNumberPickup;
    this.tvPickup = tvPickup;
  }

  @NonNull
  public static OrderTrackWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout and returns it as this binding type. attachToRoot follows
   * LayoutInflater's rule of adding the tree to root only when root is non-null and the flag is
   * true.
   */
  @NonNull
  public static OrderTrackWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderTrackWidgetBinding>inflateInternal(inflater, R.layout.order_track_widget, root, attachToRoot, component);
  }
}
