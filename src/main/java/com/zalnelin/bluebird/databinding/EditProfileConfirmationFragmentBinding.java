/*
 * Declares the typed holder for the edit-profile confirmation layout. It keeps ten views as public
 * final fields, each assigned once in the constructor, and passes the binding component, root and
 * observed-field count on to ViewDataBinding. The view model sits in a mutable field that the
 * subclass fills through the abstract setter.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.editprofileconfirmation.EditProfileConfirmationViewModel;
import com.zalnelin.bluebird.ui.widgets.PinNumberWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class EditProfileConfirmationFragmentBinding extends ViewDataBinding {
  public final Button btnVerify;

  public final LinearLayout llBottomSection;

  public final LinearLayout llComponents;

  public final LinearLayout llUpdatePhoneNumber;

  public final ScrollView pageContentView;

  public final PinNumberWidget pinEditText;

  public final ToolbarWidget toolbar;

  public final TextView tvPhoneNumber;

  public final TextView tvResend;

  public final TextView tvSentDescription;

  public EditProfileConfirmationViewModel mViewModel;

  public EditProfileConfirmationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnVerify, LinearLayout llBottomSection, LinearLayout llComponents,
      LinearLayout llUpdatePhoneNumber, ScrollView pageContentView, PinNumberWidget pinEditText,
      ToolbarWidget toolbar, TextView tvPhoneNumber, TextView tvResend, TextView tvSentDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerify = btnVerify;
    this.llBottomSection = llBottomSection;
    this.llComponents = llComponents;
    this.llUpdatePhoneNumber = llUpdatePhoneNumber;
    this.pageContentView = pageContentView;
    this.pinEditText = pinEditText;
    this.toolbar = toolbar;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvResend = tvResend;
    this.tvSentDescription = tvSentDescription;
  }

  /**
   * Implemented by the subclass, which stores the argument without scheduling a rebind.
   */
  public abstract void setViewModel(EditProfileConfirmationViewModel viewModel);

  /**
   * Returns the last stored view model, which is null before setViewModel is called.
   */
  public EditProfileConfirmationViewModel getViewModel() {
    return mViewModel;
  }
}
