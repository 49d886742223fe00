/*
 * Gives typed access to the field_group_widget layout's LinearLayout and inflates that layout into
 * a binding. The three-argument inflate falls back to the default binding component, and the
 * four-argument one does the inflation and cast.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class FieldGroupWidgetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fieldGroupView;

  public FieldGroupWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fieldGroupView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldGroupView = fieldGroupView;
  }

  @NonNull
  public static FieldGroupWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FieldGroupWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the data binding library builds the binding class registered for
    // R.layout.field_group_widget.
    return (FieldGroupWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.field_group_widget, root, attachToRoot, component);
  }
}
