/*
 * Declares the views and the view-model slot for the location-service modal layout. A concrete
 * subclass fills the description and toolbar fields in its constructor.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modalturnonlocationservice.ModalTurnOnLocationServiceViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

@SuppressWarnings("unchecked")
public abstract class ModalTurnOnLocationServiceFragmentBinding extends ViewDataBinding {
  public ModalTurnOnLocationServiceViewModel mViewModel;

  public final TextView description;

  public final ToolbarWidget toolbar;

  public ModalTurnOnLocationServiceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ToolbarWidget toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses decide how the model is stored.
   */
  public abstract void setViewModel(ModalTurnOnLocationServiceViewModel viewModel);

  @Nullable
  public ModalTurnOnLocationServiceViewModel getViewModel() {
    return mViewModel;
  }
}
