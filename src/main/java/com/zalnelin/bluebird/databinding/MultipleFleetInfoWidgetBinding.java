/*
 * Declares the recycler-view field of the multiple-fleet-info widget layout and offers inflate
 * helpers. Both helpers end in inflateInternal with R.layout.multiple_fleet_info_widget, which
 * creates the concrete binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.R;

@SuppressWarnings("unchecked")
public abstract class MultipleFleetInfoWidgetBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public MultipleFleetInfoWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * attachToRoot follows the LayoutInflater rule: when true, the view is added to root.
   */
  public static MultipleFleetInfoWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is passed on as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MultipleFleetInfoWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The explicit type argument makes the result typed as this binding class.
    return ViewDataBinding.<MultipleFleetInfoWidgetBinding>inflateInternal(inflater, R.layout.multiple_fleet_info_widget, root, attachToRoot, component);
  }
}
