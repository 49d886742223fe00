/*
 * Abstract binding for item_sub_place_row exposing five views: the ConstraintLayout clAlphabet,
 * the TextViews tvAlphabet and tvSubPlace, and the plain Views viewTop and viewBottom.
 * ItemSubPlaceRowBindingImpl finds them by id and hands them to the constructor in the same order
 * as the parameters.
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
 * Views of the item_sub_place_row layout.
 */
public abstract class ItemSubPlaceRowBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAlphabet;

  @NonNull
  public final android.widget.TextView tvAlphabet;

  @NonNull
  public final android.widget.TextView tvSubPlace;

  /**
   * viewBottom and viewTop are typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final android.view.View viewBottom;

  @NonNull
  public final android.view.View viewTop;

  /**
   * The subclass call fixes the parameter order. Swapping two parameters of the same type, such as
   * tvAlphabet and tvSubPlace, would still compile but bind the wrong views.
   */
  protected ItemSubPlaceRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clAlphabet,
      android.widget.TextView tvAlphabet,
      android.widget.TextView tvSubPlace,
      android.view.View viewBottom,
      android.view.View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlphabet = clAlphabet;
    this.tvAlphabet = tvAlphabet;
    this.tvSubPlace = tvSubPlace;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  /**
   * Passing a parent as root lets the root's layout params be built for that parent; with
   * attachToRoot false the view is not added to it yet.
   */
  @NonNull
  public static ItemSubPlaceRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemSubPlaceRowBinding>inflateInternal(inflater, R.layout.item_sub_place_row, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
