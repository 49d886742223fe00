/*
 * Declares the one passcode text view of the big_passcode_widget layout as a field, set once in
 * the constructor. The static inflate builds the layout together with its binding.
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
 * Views of the big_passcode_widget layout.
 */
public abstract class BigPasscodeWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView passcode;

  protected BigPasscodeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView passcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passcode = passcode;
  }

  @NonNull
  public static BigPasscodeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates big_passcode_widget with the default binding component. When attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<BigPasscodeWidgetBinding>inflateInternal(inflater, R.layout.big_passcode_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
