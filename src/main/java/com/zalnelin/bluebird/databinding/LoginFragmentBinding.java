/*
 * Holds typed references to the eight id-carrying views of the login_fragment layout: a top banner
 * with its icon, text and close button, a login button, a password view, a toolbar widget and a
 * forgot-password text. A subclass fills every field once through the protected constructor. No
 * variables are declared, so the binding only exposes views.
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
 * Views of the login_fragment layout.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bannerTopInfoContainer;

  @NonNull
  public final android.widget.ImageView btnCloseBanner;

  @NonNull
  public final android.widget.Button btnLogin;

  @NonNull
  public final android.widget.ImageView icBanner;

  @NonNull
  public final android.view.View itvPassword;

  @NonNull
  public final android.widget.TextView textBanner;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar;

  @NonNull
  public final android.widget.TextView tvForgotPassword;

  /**
   * The arguments arrive in the order of the subclass's id table and are stored without checks.
   * The observed-field count goes to ViewDataBinding.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout bannerTopInfoContainer,
      android.widget.ImageView btnCloseBanner,
      android.widget.Button btnLogin,
      android.widget.ImageView icBanner,
      android.view.View itvPassword,
      android.widget.TextView textBanner,
      com.zalnelin.bluebird.ui.widgets.ToolbarWidget toolbar,
      android.widget.TextView tvForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTopInfoContainer = bannerTopInfoContainer;
    this.btnCloseBanner = btnCloseBanner;
    this.btnLogin = btnLogin;
    this.icBanner = icBanner;
    this.itvPassword = itvPassword;
    this.textBanner = textBanner;
    this.toolbar = toolbar;
    this.tvForgotPassword = tvForgotPassword;
  }
}
