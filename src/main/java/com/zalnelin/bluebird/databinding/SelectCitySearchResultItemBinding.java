/*
 * Holds the title text and checklist icon of one city search result row and inflates the
 * select_city_search_result_item layout into a binding. The three-argument inflate supplies the
 * default component and hands off to the four-argument one, which calls
 * ViewDataBinding.inflateInternal with the caller's parent and attach flag.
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

public abstract class SelectCitySearchResultItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChecklist;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two views are stored once; this layout has no observed fields, so the subclass passes 0
   * for _localFieldCount.
   */
  public SelectCitySearchResultItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChecklist, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChecklist = ivChecklist;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SelectCitySearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectCitySearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectCitySearchResultItemBinding>inflateInternal(inflater, R.layout.select_city_search_result_item, root, attachToRoot, component);
  }
}
