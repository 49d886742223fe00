/*
 * Abstract binding for the extend_time_rent_widget layout. It exposes six views as non-null final
 * fields: the description, label, price and title text views, the layoutContent ConstraintLayout
 * and a ShimmerFrameLayout from the Facebook shimmer library. The constructor assigns them from
 * its arguments, and the static inflate creates the binding through the default component.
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
 * Views of the extend_time_rent_widget layout.
 */
public abstract class ExtendTimeRentWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView label;

  /**
   * layoutContent is a child ConstraintLayout and is held apart from the root view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

  @NonNull
  public final android.widget.TextView price;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so its own methods can be called without a
   * cast.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final android.widget.TextView title;

  protected ExtendTimeRentWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView description,
      android.widget.TextView label,
      androidx.constraintlayout.widget.ConstraintLayout layoutContent,
      android.widget.TextView price,
      com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.label = label;
    this.layoutContent = layoutContent;
    this.price = price;
    this.shimmerLayout = shimmerLayout;
    this.title = title;
  }

  @NonNull
  public static ExtendTimeRentWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.extend_time_rent_widget into root only when attachToRoot is true and
    // returns the binding created for it.
    return ViewDataBinding.<ExtendTimeRentWidgetBinding>inflateInternal(inflater, R.layout.extend_time_rent_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
