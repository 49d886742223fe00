/*
 * Holds the news section's caption text and its RecyclerView. It inflates home_news_view through
 * ViewDataBinding.inflateInternal, with the default binding component or one the caller supplies.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;

public abstract class HomeNewsViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewNews;

  @NonNull
  public final TextView titleCaption;

  /**
   * The RecyclerView is the first argument even though the caption has the lower slot in the
   * subclass's mapping, so arguments must be matched by type, not slot order.
   */
  public HomeNewsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewNews, TextView titleCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewNews = recyclerViewNews;
    this.titleCaption = titleCaption;
  }

  @NonNull
  public static HomeNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root, attachToRoot has no effect because there is no parent. component goes to
   * inflateInternal untyped.
   */
  @NonNull
  public static HomeNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeNewsViewBinding>inflateInternal(inflater, R.layout.home_news_view, root, attachToRoot, component);
  }
}
