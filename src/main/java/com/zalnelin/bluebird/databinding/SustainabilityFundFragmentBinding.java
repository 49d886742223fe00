/*
 * Declares the view references and view-model slot for the sustainability fund screen. The views
 * include an AppBarLayout with a collapsing toolbar, a NestedScrollView, a RecyclerView, two
 * SustainabilityContributionBarWidget instances, a SustainabilityActionBarWidget, a footer
 * ConstraintLayout and several text views. Unlike the widget bindings above, this class has no
 * inflate methods. setViewModelBinding is abstract, so a subclass decides how a new
 * SustainabilityFundViewModel is stored and passed on, and getViewModelBinding reads
 * mViewModelBinding directly.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalnelin.bluebird.ui.pages.sustainabilityfund.SustainabilityFundViewModel;
import com.zalnelin.bluebird.ui.widgets.SustainabilityActionBarWidget;
import com.zalnelin.bluebird.ui.widgets.SustainabilityContributionBarWidget;

public abstract class SustainabilityFundFragmentBinding extends ViewDataBinding {
  /**
   * Public and non-final, so it can change at any time; it is null by Java default until something
   * assigns it, which is why the getter is marked Nullable.
   */
  public SustainabilityFundViewModel mViewModelBinding;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTopModal;

  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final NestedScrollView nstContent;

  @NonNull
  public final SustainabilityContributionBarWidget sustainability1ContributionWidget;

  @NonNull
  public final SustainabilityContributionBarWidget sustainability2ContributionWidget;

  @NonNull
  public final SustainabilityActionBarWidget sustainabilityActionWidget;

  @NonNull
  public final ConstraintLayout sustainabilityFooter;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvName;

  /**
   * Views arrive in alphabetical order of field name. sustainability1ContributionWidget and
   * sustainability2ContributionWidget share the type SustainabilityContributionBarWidget, so
   * swapping them at a call site compiles but puts each view in the other's field.
   */
  public SustainabilityFundFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbar, TextView description, View divider,
      View dividerTopModal, RecyclerView listContent, NestedScrollView nstContent,
      SustainabilityContributionBarWidget sustainability1ContributionWidget,
      SustainabilityContributionBarWidget sustainability2ContributionWidget,
      SustainabilityActionBarWidget sustainabilityActionWidget,
      ConstraintLayout sustainabilityFooter, TextView title, Toolbar toolbar,
      TextView tvContribution, TextView tvDesc, TextView tvList, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.description = description;
    this.divider = divider;
    this.dividerTopModal = dividerTopModal;
    this.listContent = listContent;
    this.nstContent = nstContent;
    this.sustainability1ContributionWidget = sustainability1ContributionWidget;
    this.sustainability2ContributionWidget = sustainability2ContributionWidget;
    this.sustainabilityActionWidget = sustainabilityActionWidget;
    this.sustainabilityFooter = sustainabilityFooter;
    this.title = title;
    this.toolbar = toolbar;
    this.tvContribution = tvContribution;
    this.tvDesc = tvDesc;
    this.tvList = tvList;
    this.tvName = tvName;
  }

  /**
   * Abstract here, so a call through this type always goes to the subclass, which decides how the
   * new view model reaches mViewModelBinding and the views.
   */
  public abstract void setViewModelBinding(SustainabilityFundViewModel viewModelBinding);

  @Nullable
  public SustainabilityFundViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
