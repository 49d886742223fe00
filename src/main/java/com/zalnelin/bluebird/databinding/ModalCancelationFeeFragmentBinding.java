/*
 * Holds the four views of the cancelation fee modal and the attached view model as a data binding
 * base class; a subclass supplies the views through the constructor and decides in setViewModel
 * how a model is stored, while getViewModel reads mViewModel back.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modalcancelationfee.ModalCancelationFeeViewModel;

public abstract class ModalCancelationFeeFragmentBinding extends ViewDataBinding {
  public final Button btnBack;

  public final Button btnSure;

  public final TextView description;

  public final TextView title;

  /**
   * Stays null until a subclass's setViewModel stores a value, so getViewModel may return null.
   */
  public ModalCancelationFeeViewModel mViewModel;

  public ModalCancelationFeeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnSure, TextView description, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSure = btnSure;
    this.description = description;
    this.title = title;
  }

  public abstract void setViewModel(ModalCancelationFeeViewModel viewModel);

  @Nullable
  public ModalCancelationFeeViewModel getViewModel() {
    return mViewModel;
  }
}
