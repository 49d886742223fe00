/*
 * Holds final references to the birthdate modal's views: a cancel button, a choose button, and
 * number pickers for month and year. Callers reach these views through the fields without
 * searching the view tree.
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
 * Views of the modal_profile_birthdate_fragment layout.
 */
public abstract class ModalProfileBirthdateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnChoose;

  @NonNull
  public final android.widget.NumberPicker monthPicker;

  @NonNull
  public final android.widget.NumberPicker yearPicker;

  /**
   * ViewDataBinding receives the component, root and observed-field count first. Each view is then
   * stored under the parameter of the same name, so the caller must pass the two pickers in their
   * correct positions.
   */
  protected ModalProfileBirthdateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCancel,
      android.widget.Button btnChoose,
      android.widget.NumberPicker monthPicker,
      android.widget.NumberPicker yearPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnChoose = btnChoose;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }
}
