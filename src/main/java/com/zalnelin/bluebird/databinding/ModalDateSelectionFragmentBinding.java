/*
 * Exposes a description TextView and the app's ToolbarWidget as final fields and holds a
 * ModalDateSelectionViewModel variable. Only the subclass's setter writes that variable; the
 * getter returns it unchanged, and it is null until set.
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
 * Views of the modal_date_selection_fragment layout, with its variables.
 */
public abstract class ModalDateSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;

  /**
   * Protected so the subclass setter can assign it; read back through getViewModel.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.modaldateselection.ModalDateSelectionViewModel mViewModel;

  /**
   * Stored in parameter order: the description view first, then the toolbar.
   */
  protected ModalDateSelectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView description,
      com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.modaldateselection.ModalDateSelectionViewModel viewModel);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.modaldateselection.ModalDateSelectionViewModel getViewModel() {
    return mViewModel;
  }
}
