/*
 * Gives typed access to the six tip buttons and the shimmer loading container of the tip_widget
 * layout, plus a static inflate method that builds the concrete binding through the data binding
 * library. Each field is final and is set once in the constructor from views the subclass located.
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
 * Views of the tip_widget layout.
 */
public abstract class TipWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonTip1;

  @NonNull
  public final android.widget.Button buttonTip2;

  @NonNull
  public final android.widget.Button buttonTip3;

  @NonNull
  public final android.widget.Button buttonTip4;

  @NonNull
  public final android.widget.Button buttonTip5;

  @NonNull
  public final android.widget.Button buttonTip6;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library; it takes the last slot, after the six
   * buttons.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout loading;

  /**
   * Argument order must match the slot order in the subclass: buttons 1 to 6, then loading.
   */
  protected TipWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonTip1,
      android.widget.Button buttonTip2,
      android.widget.Button buttonTip3,
      android.widget.Button buttonTip4,
      android.widget.Button buttonTip5,
      android.widget.Button buttonTip6,
      com.facebook.shimmer.ShimmerFrameLayout loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTip1 = buttonTip1;
    this.buttonTip2 = buttonTip2;
    this.buttonTip3 = buttonTip3;
    this.buttonTip4 = buttonTip4;
    this.buttonTip5 = buttonTip5;
    this.buttonTip6 = buttonTip6;
    this.loading = loading;
  }

  @NonNull
  public static TipWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; root may be null.
    return ViewDataBinding.<TipWidgetBinding>inflateInternal(inflater, R.layout.tip_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
