/*
 * Abstract binding for the covid_list_item layout. It holds a plain View named thinDivider and the
 * tvItemName text view as non-null final fields set by the constructor. The static inflate
 * inflates that layout via the default component and returns the binding.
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
 * Views of the covid_list_item layout.
 */
public abstract class CovidListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View thinDivider;

  @NonNull
  public final android.widget.TextView tvItemName;

  /**
   * thinDivider is typed as a plain View, so only View methods are available on it without a cast.
   */
  protected CovidListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View thinDivider,
      android.widget.TextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thinDivider = thinDivider;
    this.tvItemName = tvItemName;
  }

  @NonNull
  public static CovidListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal creates the binding for R.layout.covid_list_item and honours root and
    // attachToRoot as passed.
    return ViewDataBinding.<CovidListItemBinding>inflateInternal(inflater, R.layout.covid_list_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
