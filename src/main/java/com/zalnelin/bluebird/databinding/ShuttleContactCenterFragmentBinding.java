/*
 * Exposes the ComposeView and toolbar of the contact-center fragment layout, together with one
 * untyped variable, viewModelBinding. The field is protected so the concrete subclass can write it
 * from its setter, while callers read it back through the getter.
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
 * Views of the shuttle_contact_center_fragment layout.
 */
public abstract class ShuttleContactCenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;

  /**
   * Holds the object last passed to setViewModelBinding. It starts null, and any type is accepted.
   */
  @Nullable
  protected java.lang.Object mViewModelBinding;

  protected ShuttleContactCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView composeView,
      com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  /**
   * The concrete binding stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModelBinding(@Nullable java.lang.Object viewModelBinding);

  /**
   * Returns the stored value unchanged, or null before any set.
   */
  @Nullable
  public java.lang.Object getViewModelBinding() {
    return mViewModelBinding;
  }
}
