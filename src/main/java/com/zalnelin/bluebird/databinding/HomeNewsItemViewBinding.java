/*
 * Gives typed access to the image and title views of home_news_item_view. It inflates that layout
 * through ViewDataBinding.inflateInternal, with either the default binding component or one the
 * caller supplies.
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

public abstract class HomeNewsItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsTitle;

  /**
   * Both views arrive already found. The constructor stores them after ViewDataBinding has set up
   * the root.
   */
  public HomeNewsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView newsImage, TextView newsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsImage = newsImage;
    this.newsTitle = newsTitle;
  }

  @NonNull
  public static HomeNewsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static HomeNewsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeNewsItemViewBinding>inflateInternal(inflater, R.layout.home_news_item_view, root, attachToRoot, component);
  }
}
