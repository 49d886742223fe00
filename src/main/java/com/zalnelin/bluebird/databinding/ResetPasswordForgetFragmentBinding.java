/*
 * Abstract binding that exposes a confirmation button, a toolbar and a password view, plus one
 * ResetPasswordForgetViewModel variable. The subclass supplies the views and implements the
 * setter.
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
 * Views of the reset_password_forget_fragment layout, with its variables.
 */
public abstract class ResetPasswordForgetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnConfirmation;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;

  /**
   * Stays null until setViewModel assigns it.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.resetpasswordforget.ResetPasswordForgetViewModel mViewModel;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View itvPassword;

  /**
   * The view fields are assigned once here. The view model field is not touched and starts null.
   */
  protected ResetPasswordForgetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirmation,
      com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar,
      android.view.View itvPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itvPassword = itvPassword;
    this.btnConfirmation = btnConfirmation;
    this.toolbar = toolbar;
  }

  /**
   * The implementation in this package stores the value, marks it dirty, notifies listeners and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.resetpasswordforget.ResetPasswordForgetViewModel viewModel);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.resetpasswordforget.ResetPasswordForgetViewModel getViewModel() {
    return mViewModel;
  }
}
