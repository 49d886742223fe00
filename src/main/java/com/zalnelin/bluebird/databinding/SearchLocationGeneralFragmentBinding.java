/*
 * Declares the views of the general search-location layout as public final fields and holds the
 * view model that a subclass binds to them. The constructor only stores the references passed in.
 * setViewModelBinding is left to the subclass, which must store the model in mViewModelBinding for
 * the getter to return it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalnelin.bluebird.ui.pages.searchlocationgeneral.SearchLocationGeneralViewModel;
import com.zalnelin.bluebird.ui.widgets.DestinationEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidget;
import com.zalnelin.bluebird.ui.widgets.searchplace.SearchPlaceWidget;

public abstract class SearchLocationGeneralFragmentBinding extends ViewDataBinding {
  public final CardView cvEtDestination;

  public final DestinationEditTextWidget etDestination;

  public final FavoriteListWidget favoriteListWidget;

  public final FragmentContainerView lastUseFragment;

  public final SearchPlaceWidget searchPlaceWidget;

  public final NestedScrollView svLastUseLocation;

  public final ToolbarWidget toolbar;

  /**
   * Null until a model is set; the subclass reads it during each binding pass.
   */
  public SearchLocationGeneralViewModel mViewModelBinding;

  public SearchLocationGeneralFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvEtDestination, DestinationEditTextWidget etDestination,
      FavoriteListWidget favoriteListWidget, FragmentContainerView lastUseFragment,
      SearchPlaceWidget searchPlaceWidget, NestedScrollView svLastUseLocation,
      ToolbarWidget toolbar) {
    // The local field count tells the base class how many observable values the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvEtDestination = cvEtDestination;
    this.etDestination = etDestination;
    this.favoriteListWidget = favoriteListWidget;
    this.lastUseFragment = lastUseFragment;
    this.searchPlaceWidget = searchPlaceWidget;
    this.svLastUseLocation = svLastUseLocation;
    this.toolbar = toolbar;
  }

  public abstract void setViewModelBinding(SearchLocationGeneralViewModel viewModelBinding);

  @Nullable
  public SearchLocationGeneralViewModel getViewModelBinding() {
    // Returns null before setViewModelBinding is first called, or after it is called with null.
    return mViewModelBinding;
  }
}
