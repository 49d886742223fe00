/*
 * Holds the car number modal's views, one Button, two ImageCarNumberWidget instances and two
 * TextViews, together with the attached view model. A subclass supplies the views through the
 * constructor and implements setViewModel; getViewModel returns mViewModel, which is null until it
 * is set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modalcarnumber.ModalCarNumberViewModel;
import com.zalnelin.bluebird.ui.widgets.ImageCarNumberWidget;

public abstract class ModalCarNumberFragmentBinding extends ViewDataBinding {
  public final Button buttonModalCarNumber;

  public final ImageCarNumberWidget firstImage;

  public final ImageCarNumberWidget secondImage;

  public final TextView textInfo;

  public final TextView textTitle;

  public ModalCarNumberViewModel mViewModel;

  /**
   * firstImage and secondImage share a type, so passing them in swapped order would compile yet
   * bind each field to the other view.
   */
  public ModalCarNumberFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonModalCarNumber, ImageCarNumberWidget firstImage,
      ImageCarNumberWidget secondImage, TextView textInfo, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonModalCarNumber = buttonModalCarNumber;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(ModalCarNumberViewModel viewModel);

  @Nullable
  public ModalCarNumberViewModel getViewModel() {
    return mViewModel;
  }
}
