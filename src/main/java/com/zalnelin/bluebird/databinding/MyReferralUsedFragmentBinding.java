/*
 * Declares the views of the used-referral page: a toolbar, an info panel with two texts and an
 * icon, a points section, a divider, a list, and an empty view with an action button. A concrete
 * subclass fills these final fields from its bindings array and stores the view model.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ui.pages.myreferralused.MyReferralUsedViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

@SuppressWarnings("unchecked")
public abstract class MyReferralUsedFragmentBinding extends ViewDataBinding {
  /**
   * Written only through setViewModelBinding; no getter is declared, so callers read this field
   * directly.
   */
  public MyReferralUsedViewModel mViewModelBinding;

  public final TextView btnEmptyAction;

  public final ConstraintLayout clInfoEZPoint;

  public final LinearLayout emptyView;

  public final ImageView iconWarningTaxiNumber;

  public final ImageView igEZPoint;

  public final RecyclerView recyclerView;

  public final ToolbarWidget toolbar;

  public final TextView tvEZPointFetched;

  public final TextView tvEZPointMessage;

  public final TextView tvInfoDescription;

  public final TextView tvInfoTitle;

  public final View vwDivider;

  /**
   * The twelve view parameters follow alphabetical field order, so subclasses must pass the views
   * in this order whatever their slot numbers.
   */
  public MyReferralUsedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnEmptyAction, ConstraintLayout clInfoEZPoint,
      LinearLayout emptyView, ImageView iconWarningTaxiNumber, ImageView igEZPoint,
      RecyclerView recyclerView, ToolbarWidget toolbar, TextView tvEZPointFetched,
      TextView tvEZPointMessage, TextView tvInfoDescription, TextView tvInfoTitle, View vwDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmptyAction = btnEmptyAction;
    this.clInfoEZPoint = clInfoEZPoint;
    this.emptyView = emptyView;
    this.iconWarningTaxiNumber = iconWarningTaxiNumber;
    this.igEZPoint = igEZPoint;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvEZPointFetched = tvEZPointFetched;
    this.tvEZPointMessage = tvEZPointMessage;
    this.tvInfoDescription = tvInfoDescription;
    this.tvInfoTitle = tvInfoTitle;
    this.vwDivider = vwDivider;
  }

  /**
   * The name matches the layout variable viewModelBinding.
   */
  public abstract void setViewModelBinding(MyReferralUsedViewModel viewModelBinding);
}
