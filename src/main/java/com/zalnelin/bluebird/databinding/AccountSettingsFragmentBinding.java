/*
 * Holds the list RecyclerView and the ToolbarWidget of the account settings layout, plus a
 * bindable AccountSettingsViewModel kept in mViewModelBinding. The views are fixed at
 * construction. The model is written through the abstract setViewModelBinding and read back by
 * getViewModelBinding, which returns null until a model is set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ui.pages.accountsettings.AccountSettingsViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class AccountSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final ToolbarWidget toolbar;

  /**
   * The property is named viewModelBinding, so its setter and getter carry that name rather than
   * viewModel.
   */
  @Bindable
  public AccountSettingsViewModel mViewModelBinding;

  /**
   * listContent must come before toolbar, matching the order in which the fields are assigned.
   */
  public AccountSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listContent, ToolbarWidget toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContent = listContent;
    this.toolbar = toolbar;
  }

  public abstract void setViewModelBinding(@Nullable AccountSettingsViewModel viewModelBinding);

  @Nullable
  public AccountSettingsViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
