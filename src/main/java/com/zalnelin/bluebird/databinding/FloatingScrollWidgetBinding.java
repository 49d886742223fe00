/*
 * Holds the single MaterialCardView of R.layout.floating_scroll_widget and offers static inflate
 * factories for it. The three-argument form forwards to the four-argument one with the default
 * component, which casts the binding returned by inflateInternal.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalnelin.bluebird.R;

public abstract class FloatingScrollWidgetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView floatingScroll;

  /**
   * floatingScroll is the only view reference; the subclass passes the root card itself here.
   */
  public FloatingScrollWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView floatingScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingScroll = floatingScroll;
  }

  @NonNull
  public static FloatingScrollWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component goes to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatingScrollWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FloatingScrollWidgetBinding)inflateInternal(inflater, R.layout.floating_scroll_widget, root, attachToRoot, bindingComponent);
  }
}
