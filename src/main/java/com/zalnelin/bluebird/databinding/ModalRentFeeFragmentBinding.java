/*
 * Holds direct references to the three views of the rent-fee modal, plus a nullable view-model
 * slot. A subclass passes the view instances in once through the constructor and implements
 * setViewModel. getViewModel returns whatever was last stored, or null before any call.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalrentfee.ModalRentFeeViewModel;

/**
 * Views of the modal_rent_fee_fragment layout.
 */
public abstract class ModalRentFeeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.view.View primaryButton;

  @NonNull
  public final android.view.View secondaryButton;

  /**
   * Stays null until a subclass's setViewModel stores a value; being protected, subclasses write
   * it directly.
   */
  @Bindable
  protected ModalRentFeeViewModel mViewModel;

  /**
   * Views must arrive in the order description, primary, secondary, because the subclass reads
   * them from fixed slots of its mapped view array.
   */
  protected ModalRentFeeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView description,
      android.view.View primaryButton,
      android.view.View secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setViewModel(@Nullable ModalRentFeeViewModel viewModel);

  @Nullable
  public ModalRentFeeViewModel getViewModel() {
    return mViewModel;
  }
}
