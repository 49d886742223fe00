/*
 * Holds the four id-carrying views of login_new_password_fragment and one variable, a
 * LoginNewPasswordViewModel. The subclass fills the view fields in the constructor and implements
 * setViewModel, which stores into mViewModel; getViewModel reads it back. Until setViewModel runs,
 * mViewModel is null.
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
 * Views of the login_new_password_fragment layout, with its variables.
 */
public abstract class LoginNewPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnLogin;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itvPassword;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;

  @NonNull
  public final android.widget.TextView tvForgotPassword;

  /**
   * Written only through the subclass's setViewModel, and may be null.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.loginnewpassword.LoginNewPasswordViewModel mViewModel;

  /**
   * Views arrive in the order of the subclass's id table and are stored unchanged.
   */
  protected LoginNewPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnLogin,
      androidx.constraintlayout.widget.ConstraintLayout itvPassword,
      com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar,
      android.widget.TextView tvForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.itvPassword = itvPassword;
    this.toolbar = toolbar;
    this.tvForgotPassword = tvForgotPassword;
  }

  /**
   * Implementations store the value and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.loginnewpassword.LoginNewPasswordViewModel viewModel);

  /**
   * Returns the last value set, or null if none has been set.
   */
  @Nullable
  public com.zalnelin.bluebird.ui.pages.loginnewpassword.LoginNewPasswordViewModel getViewModel() {
    return mViewModel;
  }
}
