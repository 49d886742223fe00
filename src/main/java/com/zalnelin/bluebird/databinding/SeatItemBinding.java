/*
 * Holds typed references to the views of the seat_item layout and inflates that layout into a new
 * binding. Both inflate methods end in ViewDataBinding.inflateInternal with a null parent and
 * attachToRoot false, so the returned root is never attached and gets no parent layout parameters;
 * the caller must add it to a container. The one-argument inflate fills in the default component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class SeatItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ConstraintLayout label;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final View thinDivider;

  @NonNull
  public final TextView title;

  /**
   * Receives the views from the subclass and stores them once; clContainer here is the layout's
   * root view itself.
   */
  public SeatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, ImageView icon, ConstraintLayout item, ConstraintLayout label,
      TextView labelText, TextView rightTitle, View thinDivider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.icon = icon;
    this.item = item;
    this.label = label;
    this.labelText = labelText;
    this.rightTitle = rightTitle;
    this.thinDivider = thinDivider;
    this.title = title;
  }

  @NonNull
  public static SeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag are fixed, so callers of this class cannot attach the
    // view during inflation.
    return ViewDataBinding.<SeatItemBinding>inflateInternal(inflater, R.layout.seat_item, null, false, component);
  }
}
