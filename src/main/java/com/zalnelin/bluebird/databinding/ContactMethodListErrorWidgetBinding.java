/*
 * Binding base for the contact_method_list_error_widget layout, exposing one ConstraintLayout and
 * a static factory that inflates the layout with the default DataBindingComponent.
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
 * Views of the contact_method_list_error_widget layout.
 */
public abstract class ContactMethodListErrorWidgetBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; it is a different view from the root, which the
   * subclass keeps in its own field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionContainer;

  protected ContactMethodListErrorWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout actionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated views are added to it.
   */
  @NonNull
  public static ContactMethodListErrorWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ContactMethodListErrorWidgetBinding>inflateInternal(inflater, R.layout.contact_method_list_error_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
