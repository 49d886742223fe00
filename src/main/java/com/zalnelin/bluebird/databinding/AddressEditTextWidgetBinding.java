/*
 * Holds typed references to the clear button, root container, text field and icon of the
 * address_edit_text_widget layout. A subclass passes these four views to the constructor. The
 * static inflate methods build the binding by inflating that layout, and the three-argument one
 * supplies the default component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class AddressEditTextWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editTextvalue;

  @NonNull
  public final ImageView icon;

  /**
   * Arguments are stored in order. clearButton and icon are both ImageView, so swapping them would
   * compile but bind the wrong view.
   */
  public AddressEditTextWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearButton, ConstraintLayout container, EditText editTextvalue, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.container = container;
    this.editTextvalue = editTextvalue;
    this.icon = icon;
  }

  @NonNull
  public static AddressEditTextWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If root is null, attachToRoot has no effect and the inflated view is returned unattached.
   */
  @NonNull
  public static AddressEditTextWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.address_edit_text_widget, root, attachToRoot, component);
  }
}
