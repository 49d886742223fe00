/*
 * Holds typed references to the registration screen views that the binding exposes, along with a
 * view model. Implementing classes receive the view model through the abstract setter, and it is
 * kept in a public field that has no getter.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.register.RegisterViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class RegisterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final CheckBox checkBoxTnC;

  @NonNull
  public final LinearLayout containerHavingReferral;

  @NonNull
  public final RelativeLayout containerReferral;

  @NonNull
  public final ImageView imgHavingReferrral;

  /**
   * Typed as plain View, as are itvName, itvPassword, itvReferral and pnitvPhoneNumber, so callers
   * must cast to use anything beyond View methods.
   */
  @NonNull
  public final View itvEmail;

  @NonNull
  public final View itvName;

  @NonNull
  public final View itvPassword;

  @NonNull
  public final View itvReferral;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final View pnitvPhoneNumber;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final TextView tvAcceptTnC;

  @NonNull
  public final TextView tvHavingReferral;

  /**
   * Read directly, since no getter is declared; no member declared here assigns it.
   */
  public RegisterViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order. The five plain View parameters accept any view, so
   * swapping two of them compiles but wires each field to the wrong view; btnRegister and btnUse
   * are likewise interchangeable by type.
   */
  public RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, Button btnUse, CheckBox checkBoxTnC,
      LinearLayout containerHavingReferral, RelativeLayout containerReferral,
      ImageView imgHavingReferrral, View itvEmail, View itvName, View itvPassword,
      View itvReferral, LinearLayout llForm, View pnitvPhoneNumber, ScrollView scrollView,
      ToolbarWidget toolbar, TextView tvAcceptTnC, TextView tvHavingReferral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.btnUse = btnUse;
    this.checkBoxTnC = checkBoxTnC;
    this.containerHavingReferral = containerHavingReferral;
    this.containerReferral = containerReferral;
    this.imgHavingReferrral = imgHavingReferrral;
    this.itvEmail = itvEmail;
    this.itvName = itvName;
    this.itvPassword = itvPassword;
    this.itvReferral = itvReferral;
    this.llForm = llForm;
    this.pnitvPhoneNumber = pnitvPhoneNumber;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAcceptTnC = tvAcceptTnC;
    this.tvHavingReferral = tvHavingReferral;
  }

  /**
   * Abstract, so how the view model is stored is left to the implementing class; no member
   * declared here writes mViewModel.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);
}
