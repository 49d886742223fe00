/*
 * Holds the views of the order fragment layout: a toolbar with a title, a tab strip and a
 * ViewPager2. It also holds the OrderViewModel variable that the concrete subclass stores through
 * setViewModel.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnelin.bluebird.ui.pages.order.OrderViewModel;

public abstract class OrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayoutOrder;

  @NonNull
  public final Toolbar toolbarOrder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpOrder;

  /**
   * Null until setViewModel is called; the subclass stores it without reading it back.
   */
  public OrderViewModel mViewModel;

  public OrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayoutOrder, Toolbar toolbarOrder, TextView tvTitle, ViewPager2 vpOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutOrder = tabLayoutOrder;
    this.toolbarOrder = toolbarOrder;
    this.tvTitle = tvTitle;
    this.vpOrder = vpOrder;
  }

  /**
   * The subclass implements this and routes setVariable calls for BR.viewModel here.
   */
  public abstract void setViewModel(@Nullable OrderViewModel viewModel);
}
