/*
 * Holds twelve final view references of one layout plus a nullable view-model variable, on top of
 * ViewDataBinding. The protected constructor takes the views from a concrete subclass in a fixed
 * order. The variable is written through the abstract setViewModelBinding, whose behaviour the
 * subclass defines, and read back through getViewModelBinding.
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
 * Views of the search_location_fragment layout, with its variables.
 */
public abstract class SearchLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnOrderWithoutDestination;

  @NonNull
  public final android.widget.LinearLayout btnOrderWithoutDestinationContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dateButtonWidget;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidget favoriteListWidget;

  @NonNull
  public final android.widget.ImageView ivCalendar;

  /**
   * A FragmentContainerView hosts a fragment rather than plain child views; the binding only holds
   * the container itself.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView lastUseFragment;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.PickupDestinationWidget pickUpDestinationEditText;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.searchplace.SearchPlaceWidget searchPlaceWidget;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;

  @NonNull
  public final android.widget.TextView tvSchedulePicker;

  @NonNull
  public final android.widget.TextView tvTimezoneSchedule;

  /**
   * Stays null until setViewModelBinding is given a value.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationViewModel mViewModelBinding;

  /**
   * Arguments map to fields by position. container and dateButtonWidget are both
   * ConstraintLayouts, and the last two are TextViews, so a swapped pair would compile and bind
   * the wrong views.
   */
  protected SearchLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnOrderWithoutDestination,
      android.widget.LinearLayout btnOrderWithoutDestinationContainer,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.constraintlayout.widget.ConstraintLayout dateButtonWidget,
      com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidget favoriteListWidget,
      android.widget.ImageView ivCalendar,
      androidx.fragment.app.FragmentContainerView lastUseFragment,
      com.zalnelin.bluebird.ui.widgets.PickupDestinationWidget pickUpDestinationEditText,
      com.zalnelin.bluebird.ui.widgets.searchplace.SearchPlaceWidget searchPlaceWidget,
      com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar,
      android.widget.TextView tvSchedulePicker,
      android.widget.TextView tvTimezoneSchedule) {
    // Java requires the base constructor first; it records the root and the number of observable
    // local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrderWithoutDestination = btnOrderWithoutDestination;
    this.btnOrderWithoutDestinationContainer = btnOrderWithoutDestinationContainer;
    this.container = container;
    this.dateButtonWidget = dateButtonWidget;
    this.favoriteListWidget = favoriteListWidget;
    this.ivCalendar = ivCalendar;
    this.lastUseFragment = lastUseFragment;
    this.pickUpDestinationEditText = pickUpDestinationEditText;
    this.searchPlaceWidget = searchPlaceWidget;
    this.toolbar = toolbar;
    this.tvSchedulePicker = tvSchedulePicker;
    this.tvTimezoneSchedule = tvTimezoneSchedule;
  }

  /**
   * Abstract, so storing the value and refreshing the views are left to the subclass; null is
   * allowed.
   */
  public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationViewModel viewModelBinding);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationViewModel getViewModelBinding() {
    // Returns the stored variable unchanged, or null if none was set.
    return mViewModelBinding;
  }
}
