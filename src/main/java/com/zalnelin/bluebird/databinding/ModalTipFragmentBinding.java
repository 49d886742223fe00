/*
 * Declares the give-tip button and the TipWidget of the tip modal, and the view model field set
 * through setViewModel and read through getViewModel.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modaltip.ModalTipViewModel;
import com.zalnelin.bluebird.ui.widgets.TipWidget;

public abstract class ModalTipFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGiveTip;

  @NonNull
  public final TipWidget tipWidget;

  public ModalTipViewModel mViewModel;

  /**
   * Views are stored in the parameter order btnGiveTip then tipWidget, which the subclass follows.
   */
  public ModalTipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGiveTip, TipWidget tipWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGiveTip = btnGiveTip;
    this.tipWidget = tipWidget;
  }

  public abstract void setViewModel(@Nullable ModalTipViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a model.
   */
  @Nullable
  public ModalTipViewModel getViewModel() {
    return mViewModel;
  }
}
