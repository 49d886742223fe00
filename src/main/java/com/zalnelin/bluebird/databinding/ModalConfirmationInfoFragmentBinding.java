/*
 * Keeps final references to the two action buttons, the message and the title of the
 * confirmation-info modal, plus a view model slot that a subclass fills. The views are fixed at
 * construction. The view model changes only through setViewModel and is read through getViewModel.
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
 * Views of the modal_confirmation_info_fragment layout, with its variables.
 */
public abstract class ModalConfirmationInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnActionBlue;

  @NonNull
  public final android.widget.Button btnActionWhite;

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * This is null until setViewModel runs, and null may also be stored later.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.modalconfirmationinfo.ModalConfirmationInfoViewModel mViewModel;

  /**
   * The views follow the superclass arguments in field order. The two Buttons share a type, as do
   * the two TextViews, so swapping a pair would compile but bind the wrong view.
   */
  protected ModalConfirmationInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnActionBlue,
      android.widget.Button btnActionWhite,
      android.widget.TextView tvMessage,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActionBlue = btnActionBlue;
    this.btnActionWhite = btnActionWhite;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation in this document stores the value, sets a dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.modalconfirmationinfo.ModalConfirmationInfoViewModel viewModel);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.modalconfirmationinfo.ModalConfirmationInfoViewModel getViewModel() {
    return mViewModel;
  }
}
