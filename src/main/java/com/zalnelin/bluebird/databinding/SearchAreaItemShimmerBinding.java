/*
 * Binding base for a layout that exposes no views by id and no variables, so its constructor only
 * forwards its arguments to ViewDataBinding.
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
 * Views of the search_area_item_shimmer layout.
 */
public abstract class SearchAreaItemShimmerBinding extends ViewDataBinding {
  protected SearchAreaItemShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
