/*
 * Abstract binding for the need_help_widget layout with no view fields or variables; its static
 * inflate builds the view tree and returns the binding in one call.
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
 * Views of the need_help_widget layout.
 */
public abstract class NeedHelpWidgetBinding extends ViewDataBinding {
  protected NeedHelpWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NeedHelpWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; root may be null when attachToRoot is false.
    return ViewDataBinding.<NeedHelpWidgetBinding>inflateInternal(inflater, R.layout.need_help_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
