/*
 * Declares the binding for the rent home layout: four views held as final fields, plus the view
 * model slot that a subclass fills through setViewModelBinding and that getViewModelBinding reads
 * back.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalnelin.bluebird.ui.pages.renthome.RentHomeViewModel;
import com.zalnelin.bluebird.ui.widgets.CharmToolbarWidget;

public abstract class RentHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final FragmentContainerView rentForm;

  @Bindable
  public RentHomeViewModel mViewModelBinding;

  @NonNull
  public final CharmToolbarWidget toolbarWidget;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  public RentHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, ConstraintLayout mapContainer, FragmentContainerView rentForm,
      CharmToolbarWidget toolbarWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.mapContainer = mapContainer;
    this.rentForm = rentForm;
    this.toolbarWidget = toolbarWidget;
  }

  public abstract void setViewModelBinding(@Nullable RentHomeViewModel viewModelBinding);

  @Nullable
  public RentHomeViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
