/*
 * Exposes the outstanding-banner widget and bottom navigation view of main_fragment, plus a
 * viewModel variable typed as a plain Object. The subclass stores the views in the constructor and
 * implements setViewModel; getViewModel returns the stored value, which is null until set.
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
 * Views of the main_fragment layout, with its variables.
 */
public abstract class MainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.banneroutstanding.BannerOutstandingWidget bannerOutstandingWidget;

  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView navView;

  /**
   * Typed as Object, so any value can be stored. Written only through setViewModel.
   */
  @Nullable
  protected java.lang.Object mViewModel;

  /**
   * Views are stored in the order the subclass passes them.
   */
  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zalnelin.bluebird.ui.widgets.banneroutstanding.BannerOutstandingWidget bannerOutstandingWidget,
      com.google.android.material.bottomnavigation.BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerOutstandingWidget = bannerOutstandingWidget;
    this.navView = navView;
  }

  /**
   * Implementations store the value and request a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }
}
