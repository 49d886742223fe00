/*
 * Holds typed references to the onboarding screen's tab strip and page pager, plus its view model.
 * The base constructor takes the binding component, root and field count, and a subclass decides
 * how setViewModel stores the model.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnelin.bluebird.ui.pages.featureonboard.FeatureOnboardViewModel;

public abstract class FeatureOnboardFragmentBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public FeatureOnboardViewModel mViewModel;

  public FeatureOnboardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(FeatureOnboardViewModel viewModel);
}
