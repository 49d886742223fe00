/*
 * Holds typed references to the favorite-location sort page's views and to the view model attached
 * to it, built on ViewDataBinding. The constructor passes the binding component, root and local
 * field count to the base class and then keeps each view it receives. A subclass decides how
 * setViewModelBinding stores the view model.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.zalnelin.bluebird.ui.pages.favoritelocationsortpage.FavoriteLocationSortPageViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class FavoriteLocationSortPageFragmentBinding extends ViewDataBinding {
  public final Button btnCancel;

  public final Button btnSave;

  public final ImageView iconHelp;

  public final DragDropSwipeRecyclerView rvSortLocation;

  public final ToolbarWidget toolbar;

  public final TextView tvSortLocationSubtitle;

  public final TextView tvSortLocationTitle;

  /**
   * Public and not final, so a subclass can assign it; it stays null until setViewModelBinding is
   * called.
   */
  public FavoriteLocationSortPageViewModel mViewModelBinding;

  public FavoriteLocationSortPageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnSave, ImageView iconHelp,
      DragDropSwipeRecyclerView rvSortLocation, ToolbarWidget toolbar,
      TextView tvSortLocationSubtitle, TextView tvSortLocationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.iconHelp = iconHelp;
    this.rvSortLocation = rvSortLocation;
    this.toolbar = toolbar;
    this.tvSortLocationSubtitle = tvSortLocationSubtitle;
    this.tvSortLocationTitle = tvSortLocationTitle;
  }

  public abstract void setViewModelBinding(
      FavoriteLocationSortPageViewModel viewModelBinding);

  /**
   * Returns whatever was last stored in mViewModelBinding, which may be null.
   */
  @Nullable
  public FavoriteLocationSortPageViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
