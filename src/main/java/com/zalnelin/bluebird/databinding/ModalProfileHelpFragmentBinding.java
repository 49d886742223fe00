/*
 * Holds final references to the help modal's call button and phone number text view, which a
 * subclass supplies through the constructor.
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
 * Views of the modal_profile_help_fragment layout.
 */
public abstract class ModalProfileHelpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCall;

  @NonNull
  public final android.widget.TextView tvPhoneNumber;

  /**
   * The component, root and observed-field count go to ViewDataBinding before the two views are
   * stored.
   */
  protected ModalProfileHelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCall,
      android.widget.TextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.tvPhoneNumber = tvPhoneNumber;
  }
}
