/*
 * Abstract binding for a fragment layout with a description TextView and a ToolbarWidget; it also
 * carries a WebMapsViewModel. The view model is read through getViewModelBinding and set through
 * setViewModelBinding, which a concrete subclass must implement.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.maps.webmaps.WebMapsViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class WebMapsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ToolbarWidget toolbar;

  @Bindable
  public WebMapsViewModel mViewModelBinding;

  public WebMapsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ToolbarWidget toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.toolbar = toolbar;
  }

  /**
   * A concrete subclass decides how the value is stored and what gets rebound.
   */
  public abstract void setViewModelBinding(@Nullable WebMapsViewModel viewModelBinding);

  @Nullable
  public WebMapsViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
