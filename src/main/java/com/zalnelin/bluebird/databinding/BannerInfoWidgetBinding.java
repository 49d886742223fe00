/*
 * Gives typed access to the icon and text view of the banner_info_widget layout and inflates that
 * layout into a binding. The root view is not exposed here. The three-argument inflate supplies
 * the default component to the four-argument one, which calls ViewDataBinding.inflateInternal.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class BannerInfoWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icInfoBanner;

  @NonNull
  public final TextView tvInfoBanner;

  public BannerInfoWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icInfoBanner, TextView tvInfoBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icInfoBanner = icInfoBanner;
    this.tvInfoBanner = tvInfoBanner;
  }

  @NonNull
  public static BannerInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and is passed on unchanged. With attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static BannerInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.banner_info_widget, root, attachToRoot, component);
  }
}
