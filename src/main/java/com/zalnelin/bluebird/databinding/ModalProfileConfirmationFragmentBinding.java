/*
 * Holds final references to the confirmation modal's views: cancel and confirm buttons, a
 * birthdate group, a gender group, and a text view showing each group's value. A subclass supplies
 * the views once through the constructor, and callers then read the fields directly.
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
 * Views of the modal_profile_confirmation_fragment layout.
 */
public abstract class ModalProfileConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout groupBirthdate;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout groupGender;

  @NonNull
  public final android.widget.TextView tvBirthdateValue;

  @NonNull
  public final android.widget.TextView tvGenderValue;

  /**
   * After ViewDataBinding receives the component, root and observed-field count, the views are
   * stored in parameter order. The two groups share a type, and so do the two text views, so
   * swapping either pair would compile but bind the wrong view.
   */
  protected ModalProfileConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCancel,
      android.widget.Button btnConfirm,
      androidx.constraintlayout.widget.ConstraintLayout groupBirthdate,
      androidx.constraintlayout.widget.ConstraintLayout groupGender,
      android.widget.TextView tvBirthdateValue,
      android.widget.TextView tvGenderValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.groupBirthdate = groupBirthdate;
    this.groupGender = groupGender;
    this.tvBirthdateValue = tvBirthdateValue;
    this.tvGenderValue = tvGenderValue;
  }
}
