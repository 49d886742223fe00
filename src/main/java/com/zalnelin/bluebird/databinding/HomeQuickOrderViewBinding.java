/*
 * Exposes the quick-order HomeActionBarWidget as the only view of home_quick_order_view. It
 * inflates that layout through ViewDataBinding.inflateInternal, with the default binding component
 * or a given one.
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
import com.zalnelin.bluebird.ui.widgets.HomeActionBarWidget;

public abstract class HomeQuickOrderViewBinding extends ViewDataBinding {
  /**
   * The widget is itself the root of the layout; the subclass passes bindings[0] here.
   */
  @NonNull
  public final HomeActionBarWidget quickOrderActionWidget;

  public HomeQuickOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeActionBarWidget quickOrderActionWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickOrderActionWidget = quickOrderActionWidget;
  }

  @NonNull
  public static HomeQuickOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the widget is added to root. With it false, the caller must add it.
   */
  @NonNull
  public static HomeQuickOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeQuickOrderViewBinding>inflateInternal(inflater, R.layout.home_quick_order_view, root, attachToRoot, component);
  }
}
