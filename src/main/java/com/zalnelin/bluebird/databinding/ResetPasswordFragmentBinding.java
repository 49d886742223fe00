/*
 * Abstract binding that exposes a confirmation button, a password container and a toolbar, plus
 * one ResetPasswordViewModel variable. The subclass supplies the views and implements the setter.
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
 * Views of the reset_password_fragment layout, with its variables.
 */
public abstract class ResetPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnConfirmation;

  /**
   * Typed as a ConstraintLayout here, whereas ResetPasswordForgetFragmentBinding types its
   * itvPassword as a plain View.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itvPassword;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;

  /**
   * Stays null until setViewModel assigns it.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.resetpassword.ResetPasswordViewModel mViewModel;

  /**
   * The view fields are assigned once here. The view model field is not touched and starts null.
   */
  protected ResetPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirmation,
      androidx.constraintlayout.widget.ConstraintLayout itvPassword,
      com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmation = btnConfirmation;
    this.itvPassword = itvPassword;
    this.toolbar = toolbar;
  }

  /**
   * The implementation in this package stores the value, marks it dirty, notifies listeners and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.resetpassword.ResetPasswordViewModel viewModel);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.resetpassword.ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }
}
