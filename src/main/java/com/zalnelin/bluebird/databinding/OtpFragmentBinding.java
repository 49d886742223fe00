/*
 * Holds typed references to the views of the OTP screen, such as the toolbar, the PIN entry
 * widget, and the texts for phone number, resend and warning. It also holds the bound OtpViewModel
 * variable. A subclass supplies the views through the constructor, which hands binding setup to
 * ViewDataBinding and keeps each view in a final field. Storing the model is left to the
 * subclass's setViewModel, and getViewModel returns the last stored value, or null before any set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.otp.OtpViewModel;
import com.zalnelin.bluebird.ui.widgets.PinNumberWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class OtpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCallCS;

  @NonNull
  public final ImageView icPencil;

  @NonNull
  public final LinearLayout llComponents;

  @NonNull
  public final LinearLayout llUpdatePhoneNumber;

  @NonNull
  public final ScrollView pageContentView;

  @NonNull
  public final PinNumberWidget pinEditText;

  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitleOTP;

  @NonNull
  public final TextView tvWarningSoftBanned;

  @Bindable
  public OtpViewModel mViewModel;

  /**
   * Twelve views arrive by position in alphabetical name order. The LinearLayout and TextView
   * parameters repeat types, so a swapped argument compiles silently.
   */
  public OtpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCallCS, ImageView icPencil, LinearLayout llComponents,
      LinearLayout llUpdatePhoneNumber, ScrollView pageContentView, PinNumberWidget pinEditText,
      ToolbarWidget toolbar, TextView tvDescription, TextView tvPhoneNumber, TextView tvResend,
      TextView tvTitleOTP, TextView tvWarningSoftBanned) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallCS = btnCallCS;
    this.icPencil = icPencil;
    this.llComponents = llComponents;
    this.llUpdatePhoneNumber = llUpdatePhoneNumber;
    this.pageContentView = pageContentView;
    this.pinEditText = pinEditText;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvResend = tvResend;
    this.tvTitleOTP = tvTitleOTP;
    this.tvWarningSoftBanned = tvWarningSoftBanned;
  }

  public abstract void setViewModel(@Nullable OtpViewModel viewModel);

  /**
   * Returns the stored reference as is, which may be null.
   */
  @Nullable
  public OtpViewModel getViewModel() {
    return mViewModel;
  }
}
