/*
 * Holds the empty-state view and the RecyclerView of the search place widget layout, and inflates
 * that layout from R.layout.search_place_widget.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;

public abstract class SearchPlaceWidgetBinding extends ViewDataBinding {
  public final View emptyView;

  public final RecyclerView recyclerView;

  public SearchPlaceWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, RecyclerView recyclerView) {
    // The two view references are stored as given; no lookup happens here.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default component. root may be null only when attachToRoot is false.
   */
  public static SearchPlaceWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SearchPlaceWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component argument is handed unchanged to inflateInternal, which inflates the layout and
    // returns its typed binding.
    return ViewDataBinding.<SearchPlaceWidgetBinding>inflateInternal(inflater, R.layout.search_place_widget, root, attachToRoot, component);
  }
}
