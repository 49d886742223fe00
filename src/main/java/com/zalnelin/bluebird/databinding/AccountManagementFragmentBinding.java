/*
 * Holds typed references to the twelve id-mapped views of the account management layout, among
 * them a ToolbarWidget, plus a bindable AccountManagementViewModel. The views are set once through
 * the constructor. The model lives in mViewModel: the abstract setViewModel writes it and
 * getViewModel reads it back, returning null until a model is set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.accountmanagement.AccountManagementViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class AccountManagementFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFacebook;

  @NonNull
  public final ConstraintLayout clGoogle;

  @NonNull
  public final ImageView icFacebook;

  @NonNull
  public final ImageView icGoogle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView selectedArrow;

  @NonNull
  public final View thickDivider;

  /**
   * Typed as the app's ToolbarWidget, so its own methods are reachable without a cast.
   */
  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvFacebookDesc;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvGoogleDesc;

  /**
   * Public as well as bindable, so a direct write bypasses setViewModel.
   */
  @Bindable
  public AccountManagementViewModel mViewModel;

  /**
   * View parameters follow alphabetical field order, and a subclass must pass them in exactly that
   * order.
   */
  public AccountManagementFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFacebook, ConstraintLayout clGoogle,
      ImageView icFacebook, ImageView icGoogle, LinearLayout llTitle, ImageView selectedArrow,
      View thickDivider, ToolbarWidget toolbar, TextView tvFacebook, TextView tvFacebookDesc,
      TextView tvGoogle, TextView tvGoogleDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFacebook = clFacebook;
    this.clGoogle = clGoogle;
    this.icFacebook = icFacebook;
    this.icGoogle = icGoogle;
    this.llTitle = llTitle;
    this.selectedArrow = selectedArrow;
    this.thickDivider = thickDivider;
    this.toolbar = toolbar;
    this.tvFacebook = tvFacebook;
    this.tvFacebookDesc = tvFacebookDesc;
    this.tvGoogle = tvGoogle;
    this.tvGoogleDesc = tvGoogleDesc;
  }

  /**
   * The implementing class decides what else happens besides storing the model.
   */
  public abstract void setViewModel(@Nullable AccountManagementViewModel viewModel);

  @Nullable
  public AccountManagementViewModel getViewModel() {
    return mViewModel;
  }
}
