/*
 * Declares the six views of the banner_top_info layout as final public fields that a subclass
 * fills through the constructor. The static inflate creates the layout and its binding in one
 * call. Callers reach the pager, dots indicator, close button, icon, text and parent layout
 * through these fields instead of looking views up by id.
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
 * Views of the banner_top_info layout.
 */
public abstract class BannerTopInfoBinding extends ViewDataBinding {
  @NonNull
  public final com.tbuonomo.viewpagerdotsindicator.DotsIndicator bannerIndicator;

  @NonNull
  public final android.widget.ImageView btnCloseBanner;

  @NonNull
  public final android.widget.ImageView icBanner;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;

  @NonNull
  public final android.widget.TextView textBanner;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * _localFieldCount is how many observable fields the binding watches. The implementation passes
   * 0, because this layout observes nothing.
   */
  protected BannerTopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.tbuonomo.viewpagerdotsindicator.DotsIndicator bannerIndicator,
      android.widget.ImageView btnCloseBanner,
      android.widget.ImageView icBanner,
      androidx.constraintlayout.widget.ConstraintLayout parentLayout,
      android.widget.TextView textBanner,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndicator = bannerIndicator;
    this.btnCloseBanner = btnCloseBanner;
    this.icBanner = icBanner;
    this.parentLayout = parentLayout;
    this.textBanner = textBanner;
    this.viewPager = viewPager;
  }

  @NonNull
  public static BannerTopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates banner_top_info with the default binding component. When attachToRoot is false,
    // root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<BannerTopInfoBinding>inflateInternal(inflater, R.layout.banner_top_info, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
