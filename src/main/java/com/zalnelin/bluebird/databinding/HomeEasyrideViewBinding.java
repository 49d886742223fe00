/*
 * Exposes the single HomeActionBarWidget of the easy-ride home layout and provides static inflate
 * methods. The three-argument overload forwards to the four-argument one. That overload inflates
 * the layout through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.HomeActionBarWidget;

public abstract class HomeEasyrideViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final HomeActionBarWidget easyRideActionWidget;

  public HomeEasyrideViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeActionBarWidget easyRideActionWidget) {
    // The base constructor must run before the widget field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.easyRideActionWidget = easyRideActionWidget;
  }

  @NonNull
  public static HomeEasyrideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is what gets passed on.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeEasyrideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id decides which binding class inflateInternal creates, so this cast holds only
    // while that layout's binding is this type. When attachToRoot is false, root only supplies
    // layout parameters.
    return (HomeEasyrideViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_easyride_view, root, attachToRoot, component);
  }
}
