/*
 * Exposes the views of the security account screen and a view model slot for it. The subclass
 * supplies the three views through the constructor and implements setViewModel, while getViewModel
 * reads back the mViewModel field, which stays null until a setter stores one.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.securityaccount.SecurityAccountViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class SecurityAccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final ImageView selectedArrow;

  @NonNull
  public final ToolbarWidget toolbar;

  /**
   * Marked Bindable as the layout's view model property; being public, it can also be written
   * directly without going through setViewModel.
   */
  @Bindable
  public SecurityAccountViewModel mViewModel;

  public SecurityAccountFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llChangePassword, ImageView selectedArrow,
      ToolbarWidget toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChangePassword = llChangePassword;
    this.selectedArrow = selectedArrow;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SecurityAccountViewModel viewModel);

  @Nullable
  public SecurityAccountViewModel getViewModel() {
    return mViewModel;
  }
}
