/*
 * Exposes one button and two text views of a modal layout as final public fields. The constructor
 * sets them once from views that a subclass casts out of its binding array. No bindable variable
 * is declared, so callers reach the layout only through these fields.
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
 * Views of the modal_corporate_insufficient_fragment layout.
 */
public abstract class ModalCorporateInsufficientFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnChangePayment;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Views are stored in parameter order, so a subclass must pass the button, then the description,
   * then the title.
   */
  protected ModalCorporateInsufficientFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnChangePayment,
      android.widget.TextView tvDescription,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePayment = btnChangePayment;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }
}
