/*
 * Typed holder for the four views of home_banner_view: a ViewPager2, an IndicatorView, a
 * ProgressBar and the root RelativeLayout. The static inflate pair resolves the layout and returns
 * the binding. The constructor, called by the concrete class with views already found, is the only
 * place the final fields are set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnelin.bluebird.R;
import com.zhpan.indicator.IndicatorView;

public abstract class HomeBannerViewBinding extends ViewDataBinding {

  @NonNull
  public final IndicatorView bannerIndicator;

  /**
   * Unlike the other fields, this is the layout's root view, passed in from slot 0 of the bindings
   * array.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ViewPager2 viewPager;

  public HomeBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorView bannerIndicator, RelativeLayout container, ProgressBar loading,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndicator = bannerIndicator;
    this.container = container;
    this.loading = loading;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for R.layout.home_banner_view. attachToRoot takes effect only when root is
   * non-null.
   */
  @NonNull
  public static HomeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBannerViewBinding>inflateInternal(inflater, R.layout.home_banner_view, root, attachToRoot, component);
  }
}
