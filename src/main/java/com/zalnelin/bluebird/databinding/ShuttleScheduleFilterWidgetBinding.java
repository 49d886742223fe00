/*
 * Holds the views of the shuttle_schedule_filter_widget layout. These are a HorizontalScrollView
 * and three ConstraintLayout groups, each followed by its own ImageView and two TextViews. The
 * subclass passes all thirteen views to the constructor, which stores each in a final public field
 * so callers reach them without searching the tree. No variables are declared.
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
 * Views of the shuttle_schedule_filter_widget layout.
 */
public abstract class ShuttleScheduleFilterWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.HorizontalScrollView containerFilterItem;

  /**
   * First of three groups with the same shape: a ConstraintLayout, then an ImageView and two
   * TextViews.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout filter;

  @NonNull
  public final android.widget.ImageView filterIcon;

  @NonNull
  public final android.widget.TextView filterTitle;

  @NonNull
  public final android.widget.TextView filterCounter;

  /**
   * Second group, with the same shape as filter.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pickupPoint;

  @NonNull
  public final android.widget.ImageView pickupPointIcon;

  @NonNull
  public final android.widget.TextView pickupPointTitle;

  @NonNull
  public final android.widget.TextView pickupPointCounter;

  /**
   * Third group, with the same shape as filter.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dropOffPoint;

  @NonNull
  public final android.widget.ImageView dropOffPointIcon;

  @NonNull
  public final android.widget.TextView dropOffPointTitle;

  @NonNull
  public final android.widget.TextView dropOffPointCounter;

  /**
   * Parameters come in order: the container first, then each group's layout, icon, title and
   * counter. Title and counter in each group share the TextView type, so swapping them would still
   * type-check.
   */
  protected ShuttleScheduleFilterWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.HorizontalScrollView containerFilterItem,
      androidx.constraintlayout.widget.ConstraintLayout filter,
      android.widget.ImageView filterIcon,
      android.widget.TextView filterTitle,
      android.widget.TextView filterCounter,
      androidx.constraintlayout.widget.ConstraintLayout pickupPoint,
      android.widget.ImageView pickupPointIcon,
      android.widget.TextView pickupPointTitle,
      android.widget.TextView pickupPointCounter,
      androidx.constraintlayout.widget.ConstraintLayout dropOffPoint,
      android.widget.ImageView dropOffPointIcon,
      android.widget.TextView dropOffPointTitle,
      android.widget.TextView dropOffPointCounter) {
    // Passes the local field count on unchanged; no observable fields are declared here.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFilterItem = containerFilterItem;
    this.filter = filter;
    this.filterIcon = filterIcon;
    this.filterTitle = filterTitle;
    this.filterCounter = filterCounter;
    this.pickupPoint = pickupPoint;
    this.pickupPointIcon = pickupPointIcon;
    this.pickupPointTitle = pickupPointTitle;
    this.pickupPointCounter = pickupPointCounter;
    this.dropOffPoint = dropOffPoint;
    this.dropOffPointIcon = dropOffPointIcon;
    this.dropOffPointTitle = dropOffPointTitle;
    this.dropOffPointCounter = dropOffPointCounter;
  }
}
