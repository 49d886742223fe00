/*
 * Exposes the RecyclerView of the sub place layout and a static inflate that builds the binding
 * from R.layout.sub_place_widget. Subclasses hand the view to the protected constructor, which
 * keeps it in a final field.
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
 * Views of the sub_place_widget layout.
 */
public abstract class SubPlaceWidgetBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSubPlace;

  protected SubPlaceWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvSubPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSubPlace = rvSubPlace;
  }

  @NonNull
  public static SubPlaceWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. Whether the view is added to root depends on
    // attachToRoot.
    return ViewDataBinding.<SubPlaceWidgetBinding>inflateInternal(inflater, R.layout.sub_place_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
