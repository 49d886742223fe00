/*
 * Base binding for modal_call_center_fragment, exposing two ConstraintLayout containers and one
 * nullable ModalCallCenterViewModel variable named viewModelBinding. The containers are fixed at
 * construction. The variable is stored by the subclass's setter and read back by
 * getViewModelBinding, which returns null until it is set.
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
 * Views of the modal_call_center_fragment layout, with its variables.
 */
public abstract class ModalCallCenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBebi;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCustomerService;

  @Nullable
  protected com.zalnelin.bluebird.ui.pages.modalcallcenter.ModalCallCenterViewModel mViewModelBinding;

  /**
   * clBebi and clCustomerService share a type, so their order here must match the order in which
   * the subclass passes them.
   */
  protected ModalCallCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clBebi,
      androidx.constraintlayout.widget.ConstraintLayout clCustomerService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBebi = clBebi;
    this.clCustomerService = clCustomerService;
  }

  public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.modalcallcenter.ModalCallCenterViewModel viewModelBinding);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.modalcallcenter.ModalCallCenterViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
