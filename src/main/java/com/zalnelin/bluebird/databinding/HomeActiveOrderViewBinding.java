/*
 * Gives typed access to the views of the home_active_order_view layout: an inflate call resolves
 * that layout and returns a binding whose final fields hold its seven id-bearing views. The fields
 * are set only by the constructor, which the concrete binding calls with views it has already
 * located and cast, so they do not change after construction.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.ActiveOrderCardWidget;

public abstract class HomeActiveOrderViewBinding extends ViewDataBinding {

  @NonNull
  public final ActiveOrderCardWidget activeOrderCardWidget;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconChevron;

  @NonNull
  public final TextView moreAction;

  @NonNull
  public final ConstraintLayout moreActionWidget;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDivider;

  /**
   * Receives views already found by the caller. The three leading parameters go to ViewDataBinding
   * unchanged, and the local field count tells it how many observable objects the binding may
   * track.
   */
  public HomeActiveOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActiveOrderCardWidget activeOrderCardWidget, ConstraintLayout container, ImageView iconChevron,
      TextView moreAction, ConstraintLayout moreActionWidget, TextView title, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeOrderCardWidget = activeOrderCardWidget;
    this.container = container;
    this.iconChevron = iconChevron;
    this.moreAction = moreAction;
    this.moreActionWidget = moreActionWidget;
    this.title = title;
    this.topDivider = topDivider;
  }

  @NonNull
  public static HomeActiveOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.home_active_order_view against root. With attachToRoot true and a non-null
   * root, the new view is added to root; with a null root nothing is attached.
   */
  @NonNull
  public static HomeActiveOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActiveOrderViewBinding>inflateInternal(inflater, R.layout.home_active_order_view, root, attachToRoot, component);
  }
}
