/*
 * Exposes the seven views of the field_widget layout, used as an include by the group layout, and
 * creates its binding by inflation. Both inflate overloads inflate with no parent and without
 * attaching, so the caller must add the returned root to a container. The one-argument overload
 * uses the default binding component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class FieldWidgetBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout fieldWidget;

  @NonNull
  public final TextView markText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageView valueIcon;

  /**
   * Takes the already-located views and stores them for typed access; the local field count is
   * passed on to ViewDataBinding.
   */
  public FieldWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout fieldWidget, TextView markText, TextView title,
      ImageView titleIcon, TextView value, ImageView valueIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.fieldWidget = fieldWidget;
    this.markText = markText;
    this.title = title;
    this.titleIcon = titleIcon;
    this.value = value;
    this.valueIcon = valueIcon;
  }

  @NonNull
  public static FieldWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("InflateParams")
  public static FieldWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent explains the InflateParams suppression: layout parameters from the XML root
    // are not resolved against a parent here.
    return (FieldWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.field_widget, null, false, component);
  }
}
