/*
 * Binding type for the empty home layout. It exposes no views, only static inflate methods. The
 * three-argument form supplies the default component and forwards to the four-argument form, which
 * inflates the layout and casts the result.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

public abstract class HomeEmptyViewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * There are no view fields to set, so the constructor only forwards its arguments to
   * ViewDataBinding.
   */
  public HomeEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the binding for the inflated root. When attachToRoot is true, the root is also added
    // to the given parent.
    return (HomeEmptyViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_empty_view, root, attachToRoot, component);
  }
}
