/*
 * Exposes two buttons and two text views of the e-wallet modal as final fields, each set once by
 * the constructor; no bindable variable is declared.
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
 * Views of the modal_ewallet_no_destination_fragment layout.
 */
public abstract class ModalEwalletNoDestinationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAddDestination;

  @NonNull
  public final android.widget.Button btnChangePayment;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * btnAddDestination and btnChangePayment share a type, as do tvDesc and tvTitle, so swapped
   * arguments would compile yet bind the wrong views; the order here must match the subclass's
   * casts.
   */
  protected ModalEwalletNoDestinationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAddDestination,
      android.widget.Button btnChangePayment,
      android.widget.TextView tvDesc,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDestination = btnAddDestination;
    this.btnChangePayment = btnChangePayment;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }
}
