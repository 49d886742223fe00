/*
 * Exposes the seat-picker modal's bottom button, title, warning text and number picker, plus a
 * nullable slot for a ModalSeatPickerViewModel. The subclass fills the view fields once through
 * the constructor and implements setViewModelBinding. getViewModelBinding returns whatever was
 * last stored, or null before any call.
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
 * Views of the modal_seat_picker_fragment layout, with its variables.
 */
public abstract class ModalSeatPickerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button bottomButton;

  @NonNull
  public final android.widget.TextView textTitle;

  @NonNull
  public final android.widget.TextView tvWarning;

  /**
   * Null until setViewModelBinding stores a value; being protected, subclasses assign it directly.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.cityshuttle.modalseatpicker.ModalSeatPickerViewModel mViewModelBinding;

  @NonNull
  public final android.widget.NumberPicker seatPicker;

  /**
   * The number picker comes last in the parameter list, and the subclass passes slot 4 there. The
   * parameter order must match the subclass's casts, while the order of field assignments below
   * does not matter.
   */
  protected ModalSeatPickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button bottomButton,
      android.widget.TextView textTitle,
      android.widget.TextView tvWarning,
      android.widget.NumberPicker seatPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seatPicker = seatPicker;
    this.bottomButton = bottomButton;
    this.textTitle = textTitle;
    this.tvWarning = tvWarning;
  }

  /**
   * The implementing subclass also sets a dirty bit, notifies listeners and schedules a rebind
   * when a model is stored.
   */
  public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.cityshuttle.modalseatpicker.ModalSeatPickerViewModel viewModelBinding);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.cityshuttle.modalseatpicker.ModalSeatPickerViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
