/*
 * Exposes the HomeEZPointWidget of the ez-point home layout and provides static inflate methods.
 * The three-argument overload adds the default component and defers to the four-argument one. That
 * overload inflates through inflateInternal and casts the result.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.HomeEZPointWidget;

public abstract class HomeEzpointViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final HomeEZPointWidget pointActionWidget;

  public HomeEzpointViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeEZPointWidget pointActionWidget) {
    // The base constructor runs first; the widget comes from the subclass, which reads it from the
    // inflated tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.pointActionWidget = pointActionWidget;
  }

  @NonNull
  public static HomeEzpointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeEzpointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Since the layout id chooses the binding class, this cast holds only while
    // home_ezpoint_view's binding is this type. A different binding type would throw
    // ClassCastException here.
    return (HomeEzpointViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_ezpoint_view, root, attachToRoot, component);
  }
}
