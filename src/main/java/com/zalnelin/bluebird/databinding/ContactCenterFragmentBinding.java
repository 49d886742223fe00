/*
 * Holds typed references to the contact center screen's views, along with the
 * ContactCenterViewModel layout variable. The views cover a city header, a product list, the bebi
 * block, an empty state, a shimmer loading area and the toolbar. The subclass fills every final
 * field through the constructor and implements setViewModel. getViewModel only returns what was
 * last stored in mViewModel.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class ContactCenterFragmentBinding extends ViewDataBinding {
  public final Button btnBebi;

  public final ConstraintLayout clBebi;

  public final ConstraintLayout clCity;

  public final TextView descEmptySTate;

  public final View divider;

  public final ImageView imageEmptyState;

  public final ImageView imageWhatsApp;

  public final ConstraintLayout layoutEmptyState;

  public final LinearLayout llProducts;

  public final ConstraintLayout loadingContainer;

  public final ShimmerFrameLayout shimmerContainer;

  public final ScrollView svContactCenterContent;

  public final TextView titleEmptySTate;

  public final ToolbarWidget toolbar;

  public final TextView tvBebi;

  public final TextView tvCityName;

  public final TextView tvListDescription;

  public final TextView tvListTitle;

  public final TextView tvOtherCitiesButton;

  public final ConstraintLayout waBebi;

  /**
   * Backing store for the viewModel layout variable, written by the subclass's setViewModel.
   */
  public ContactCenterViewModel mViewModel;

  /**
   * Takes twenty views in alphabetical field order; several share the ConstraintLayout and
   * TextView types, so a swapped argument in the subclass call would still compile.
   */
  public ContactCenterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBebi, ConstraintLayout clBebi, ConstraintLayout clCity,
      TextView descEmptySTate, View divider, ImageView imageEmptyState, ImageView imageWhatsApp,
      ConstraintLayout layoutEmptyState, LinearLayout llProducts, ConstraintLayout loadingContainer,
      ShimmerFrameLayout shimmerContainer, ScrollView svContactCenterContent,
      TextView titleEmptySTate, ToolbarWidget toolbar, TextView tvBebi, TextView tvCityName,
      TextView tvListDescription, TextView tvListTitle, TextView tvOtherCitiesButton,
      ConstraintLayout waBebi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBebi = btnBebi;
    this.clBebi = clBebi;
    this.clCity = clCity;
    this.descEmptySTate = descEmptySTate;
    this.divider = divider;
    this.imageEmptyState = imageEmptyState;
    this.imageWhatsApp = imageWhatsApp;
    this.layoutEmptyState = layoutEmptyState;
    this.llProducts = llProducts;
    this.loadingContainer = loadingContainer;
    this.shimmerContainer = shimmerContainer;
    this.svContactCenterContent = svContactCenterContent;
    this.titleEmptySTate = titleEmptySTate;
    this.toolbar = toolbar;
    this.tvBebi = tvBebi;
    this.tvCityName = tvCityName;
    this.tvListDescription = tvListDescription;
    this.tvListTitle = tvListTitle;
    this.tvOtherCitiesButton = tvOtherCitiesButton;
    this.waBebi = waBebi;
  }

  /**
   * The implementation decides whether storing a new view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ContactCenterViewModel viewModel);

  @Nullable
  public ContactCenterViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }
}
