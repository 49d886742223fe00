/*
 * Holds a pin image and a square text view, taken from the maps utility library, for a location
 * marker layout; the constructor assigns both once.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.maps.android.ui.SquareTextView;

public abstract class ChooseLocationSubPlaceBlueIconLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SquareTextView ivBluePinPoint;

  @NonNull
  public final ImageView ivPinPoint;

  public ChooseLocationSubPlaceBlueIconLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SquareTextView ivBluePinPoint, ImageView ivPinPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBluePinPoint = ivBluePinPoint;
    this.ivPinPoint = ivPinPoint;
  }
}
