/*
 * Gives typed access to the step_progress_toolbar_widget layout: a Toolbar, a count text and a
 * separator view. Both inflate overloads end in ViewDataBinding.inflateInternal with that layout
 * resource, and a subclass constructor fills the three final fields once.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class StepProgressToolbarWidgetBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCount;

  @NonNull
  public final Toolbar toolbarComponent;

  @NonNull
  public final View vToolbarSeparator;

  /**
   * Views are assigned by position, so textCount, toolbarComponent and vToolbarSeparator must
   * arrive in that order.
   */
  public StepProgressToolbarWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textCount, Toolbar toolbarComponent, View vToolbarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCount = textCount;
    this.toolbarComponent = toolbarComponent;
    this.vToolbarSeparator = vToolbarSeparator;
  }

  @NonNull
  public static StepProgressToolbarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts a null root and a null component. When attachToRoot is true and root is given,
   * LayoutInflater adds the inflated tree to root.
   */
  @NonNull
  public static StepProgressToolbarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StepProgressToolbarWidgetBinding>inflateInternal(inflater, R.layout.step_progress_toolbar_widget, root, attachToRoot, component);
  }
}
