/*
 * Gives typed access to the filter screen's reset button, flexbox container and two text views,
 * and holds an optional FilterViewModel. The view model is read through getViewModel and must be
 * stored by the concrete setViewModel.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zalnelin.bluebird.ui.pages.order.filter.FilterViewModel;

public abstract class FilterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReset;

  @NonNull
  public final FlexboxLayout flComponents;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds whatever setViewModel last stored; it is null until then.
   */
  public FilterViewModel mViewModel;

  /**
   * Stores the views found by the subclass's mapBindings call.
   */
  public FilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReset, FlexboxLayout flComponents, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.flComponents = flComponents;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented in the concrete binding; accepts null.
   */
  public abstract void setViewModel(@Nullable FilterViewModel viewModel);

  @Nullable
  public FilterViewModel getViewModel() {
    return mViewModel;
  }
}
