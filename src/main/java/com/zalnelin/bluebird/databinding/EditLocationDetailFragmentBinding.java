/*
 * Declares the typed holder for the edit-location-detail layout. Each view the layout exposes is
 * kept in a public final field that is set once in the constructor. The view model is held in a
 * mutable field that the subclass fills through the abstract setter.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.editlocationdetail.EditLocationDetailViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class EditLocationDetailFragmentBinding extends ViewDataBinding {
  public final Button btnSave;

  public final View itvBuilding;

  public final View itvDistrict;

  public final View itvStreet;

  public final ToolbarWidget toolbar;

  public EditLocationDetailViewModel mViewModelBinding;

  public EditLocationDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, View itvBuilding, View itvDistrict, View itvStreet,
      ToolbarWidget toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.itvBuilding = itvBuilding;
    this.itvDistrict = itvDistrict;
    this.itvStreet = itvStreet;
    this.toolbar = toolbar;
  }

  public abstract void setViewModelBinding(EditLocationDetailViewModel viewModelBinding);

  /**
   * Returns whatever the setter last stored, so it is null until a view model has been assigned.
   */
  @Nullable
  public EditLocationDetailViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
