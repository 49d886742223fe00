/*
 * Holds typed references to the seven referral program screen views that the binding exposes. It
 * also holds a nullable view model, which the subclass's setter stores and the getter returns.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalnelin.bluebird.ui.pages.referralprogram.ReferralProgramViewModel;
import com.zalnelin.bluebird.ui.widgets.MyReferralWidget;
import com.zalnelin.bluebird.ui.widgets.ReferralProgramWebViewWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class ReferralProgramFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView bgHeader;

  @NonNull
  public final ReferralProgramWebViewWidget howToUse;

  @NonNull
  public final ImageView igIcon;

  @NonNull
  public final MyReferralWidget myReferralWidget;

  @NonNull
  public final ReferralProgramWebViewWidget termAndCondition;

  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final TextView tvDescription;

  /**
   * Null until the subclass's setter assigns it.
   */
  public ReferralProgramViewModel mViewModelBinding;

  /**
   * Parameters follow alphabetical field order. howToUse and termAndCondition share a type, so
   * swapping their arguments compiles but wires each field to the other widget.
   */
  public ReferralProgramFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView bgHeader, ReferralProgramWebViewWidget howToUse,
      ImageView igIcon, MyReferralWidget myReferralWidget, ReferralProgramWebViewWidget termAndCondition,
      ToolbarWidget toolbar, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgHeader = bgHeader;
    this.howToUse = howToUse;
    this.igIcon = igIcon;
    this.myReferralWidget = myReferralWidget;
    this.termAndCondition = termAndCondition;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  /**
   * The subclass implements this as a plain assignment to mViewModelBinding.
   */
  public abstract void setViewModelBinding(@Nullable ReferralProgramViewModel viewModelBinding);

  @Nullable
  public ReferralProgramViewModel getViewModelBinding() {
    // Returns the last stored value, which may be null.
    return mViewModelBinding;
  }
}
