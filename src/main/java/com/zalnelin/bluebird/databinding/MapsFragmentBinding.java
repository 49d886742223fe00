/*
 * Base binding for the maps_fragment layout. It exposes no views and one nullable MapsViewModel
 * variable. Subclasses implement the setter, and the getter returns whatever was last set, or null
 * before any call.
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
 * Views of the maps_fragment layout, with its variables.
 */
public abstract class MapsFragmentBinding extends ViewDataBinding {
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.maps.MapsViewModel mViewModelBinding;

  protected MapsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mViewModelBinding, since the getter reads that field.
   */
  public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.maps.MapsViewModel viewModelBinding);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.maps.MapsViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
