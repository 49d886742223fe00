/*
 * Abstract binding for native_maps_fragment that carries no view fields, only the
 * NativeMapsViewModel variable; subclasses implement setViewModelBinding to store it in
 * mViewModelBinding, and getViewModelBinding returns whatever was stored last, or null before any
 * call.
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
 * Views of the native_maps_fragment layout, with its variables.
 */
public abstract class NativeMapsFragmentBinding extends ViewDataBinding {
  /**
   * Written only by subclasses through setViewModelBinding.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.maps.nativemaps.NativeMapsViewModel mViewModelBinding;

  protected NativeMapsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.maps.nativemaps.NativeMapsViewModel viewModelBinding);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.maps.nativemaps.NativeMapsViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
