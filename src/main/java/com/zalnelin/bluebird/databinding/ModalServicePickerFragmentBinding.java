/*
 * Exposes the service-picker modal's image bottom button, number picker and title, with a nullable
 * slot for a ModalServicePickerViewModel. The view fields are set once from the subclass
 * constructor. The view model is written by the subclass's setViewModelBinding and read back by
 * getViewModelBinding, which returns null before any value is stored.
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
 * Views of the modal_service_picker_fragment layout, with its variables.
 */
public abstract class ModalServicePickerFragmentBinding extends ViewDataBinding {
  /**
   * Typed as ImageView, not Button; the subclass casts slot 1 to this type.
   */
  @NonNull
  public final android.widget.ImageView bottomButton;

  @NonNull
  public final android.widget.NumberPicker picker;

  @NonNull
  public final android.widget.TextView textTitle;

  /**
   * Null until setViewModelBinding stores a value; being protected, subclasses assign it directly.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicepicker.ModalServicePickerViewModel mViewModelBinding;

  /**
   * The order bottomButton, picker, textTitle matches slots 1, 2 and 3 as cast by the subclass.
   * Reordering the parameters would assign views to the wrong fields or fail a cast.
   */
  protected ModalServicePickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bottomButton,
      android.widget.NumberPicker picker,
      android.widget.TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButton = bottomButton;
    this.picker = picker;
    this.textTitle = textTitle;
  }

  /**
   * The shown implementation also marks the binding dirty and schedules a rebind on each call.
   */
  public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicepicker.ModalServicePickerViewModel viewModelBinding);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicepicker.ModalServicePickerViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
