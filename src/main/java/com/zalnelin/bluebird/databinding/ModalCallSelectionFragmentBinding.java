/*
 * Base binding for modal_call_selection_fragment. It exposes a left and a right call button, the
 * matching number texts, an image on the right side only, and one nullable
 * ModalCallSelectionViewModel held as viewModelBinding. Views are final and set once in the
 * constructor. The variable is written by the subclass's setter and returned by
 * getViewModelBinding.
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
 * Views of the modal_call_selection_fragment layout, with its variables.
 */
public abstract class ModalCallSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonCallLeft;

  @NonNull
  public final android.widget.Button buttonCallRight;

  /**
   * Only the right side has an image view, so code that treats both sides alike has no left image
   * to reach.
   */
  @NonNull
  public final android.widget.ImageView imageCallRight;

  @NonNull
  public final android.widget.TextView textNumberCallLeft;

  @NonNull
  public final android.widget.TextView textNumberCallRight;

  @Nullable
  protected com.zalnelin.bluebird.ui.pages.modalcallselection.ModalCallSelectionViewModel mViewModelBinding;

  /**
   * Parameters go left button, right button, right image, left number, right number. The two
   * Buttons and the two TextViews are interchangeable to the compiler, so their order must be
   * kept.
   */
  protected ModalCallSelectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonCallLeft,
      android.widget.Button buttonCallRight,
      android.widget.ImageView imageCallRight,
      android.widget.TextView textNumberCallLeft,
      android.widget.TextView textNumberCallRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCallLeft = buttonCallLeft;
    this.buttonCallRight = buttonCallRight;
    this.imageCallRight = imageCallRight;
    this.textNumberCallLeft = textNumberCallLeft;
    this.textNumberCallRight = textNumberCallRight;
  }

  public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.modalcallselection.ModalCallSelectionViewModel viewModelBinding);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.modalcallselection.ModalCallSelectionViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
