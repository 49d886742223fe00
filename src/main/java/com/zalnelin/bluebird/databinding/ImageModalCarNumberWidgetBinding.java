/*
 * Typed holder for the five named views of the image_modal_car_number_widget layout, with static
 * inflate helpers that build that layout and return it as this type. The three-argument inflate
 * adds the default binding component and defers to the four-argument one, which inflates and casts
 * in one step.
 */
package com.zalnelin.bluebird.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

/**
 * Abstract; the subclass supplies the dirty tracking and rebind logic that ViewDataBinding
 * requires.
 */
@SuppressWarnings("unchecked")
public abstract class ImageModalCarNumberWidgetBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerBottom;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView textCarNumber;

  @NonNull
  public final android.widget.TextView textTitleImage;

  @NonNull
  public final android.widget.TextView titleCarNumber;

  /**
   * Stores each view as given. Callers must keep this exact order, because textCarNumber,
   * textTitleImage and titleCarNumber are all TextView, and a swap would still compile.
   */
  public ImageModalCarNumberWidgetBinding(Object _bindingComponent,
      android.view.View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout containerBottom, android.widget.ImageView image,
      android.widget.TextView textCarNumber, android.widget.TextView textTitleImage,
      android.widget.TextView titleCarNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBottom = containerBottom;
    this.image = image;
    this.textCarNumber = textCarNumber;
    this.textTitleImage = textTitleImage;
    this.titleCarNumber = titleCarNumber;
  }

  /**
   * Inflates with the default binding component. With a non-null root and attachToRoot true, the
   * view is added to root. Otherwise root only supplies layout params.
   */
  @NonNull
  public static ImageModalCarNumberWidgetBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable
      android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * inflateInternal returns a ViewDataBinding, and the cast holds only while
   * R.layout.image_modal_car_number_widget maps to a binding of this type.
   */
  @NonNull
  public static ImageModalCarNumberWidgetBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable
      android.view.ViewGroup root, boolean attachToRoot, @Nullable
      Object bindingComponent) {
    return (ImageModalCarNumberWidgetBinding) inflateInternal(inflater, R.layout.image_modal_car_number_widget,
                  root, attachToRoot, bindingComponent);
  }
}
