/*
 * Base binding for modal_bus_number_fragment. It exposes the title and info texts,
 * buttonModalCarNumber and two ImageCarNumberWidget views, and holds one nullable
 * ModalBusNumberViewModel. Subclasses store the view model through setViewModel. getViewModel
 * returns the last value set, or null before the first call.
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
 * Views of the modal_bus_number_fragment layout, with its variables.
 */
public abstract class ModalBusNumberFragmentBinding extends ViewDataBinding {
  /**
   * buttonModalCarNumber is typed as TextView, not Button, so only TextView methods are available
   * on it without a cast.
   */
  @NonNull
  public final android.widget.TextView buttonModalCarNumber;

  /**
   * Both car-number images use the custom ImageCarNumberWidget type, so the matching layout
   * elements must inflate to that class or the subclass's cast fails.
   */
  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ImageCarNumberWidget firstImage;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.ImageCarNumberWidget secondImage;

  @NonNull
  public final android.widget.TextView textInfo;

  @NonNull
  public final android.widget.TextView textTitle;

  @Nullable
  protected com.zalnelin.bluebird.ui.pages.modalbusnumber.ModalBusNumberViewModel mViewModel;

  protected ModalBusNumberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView buttonModalCarNumber,
      com.zalnelin.bluebird.ui.widgets.ImageCarNumberWidget firstImage,
      com.zalnelin.bluebird.ui.widgets.ImageCarNumberWidget secondImage,
      android.widget.TextView textInfo,
      android.widget.TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonModalCarNumber = buttonModalCarNumber;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.modalbusnumber.ModalBusNumberViewModel viewModel);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.modalbusnumber.ModalBusNumberViewModel getViewModel() {
    return mViewModel;
  }
}
