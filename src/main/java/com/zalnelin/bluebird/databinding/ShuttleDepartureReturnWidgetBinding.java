/*
 * Holds the five views of the shuttle_departure_return_widget layout: two custom edit-text
 * widgets, an ImageView, an inner ConstraintLayout and a SwitchCompat. The concrete subclass finds
 * them in the inflated tree and hands them to the constructor. inflate creates that subclass for
 * the layout resource. No variables are declared, so the class only holds views.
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
 * Views of the shuttle_departure_return_widget layout.
 */
public abstract class ShuttleDepartureReturnWidgetBinding extends ViewDataBinding {
  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.CharmEditTextWidget etDeparture;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.AddressEditTextWidget etReturn;

  @NonNull
  public final android.widget.ImageView ivSwitch;

  /**
   * An inner container found by id, separate from the root ConstraintLayout that the subclass
   * keeps in its own field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parentDepartureReturn;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchButton;

  /**
   * Stores each view as passed; the subclass has already cast them to these declared types.
   */
  protected ShuttleDepartureReturnWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zalnelin.bluebird.ui.widgets.CharmEditTextWidget etDeparture,
      com.zalnelin.bluebird.ui.widgets.AddressEditTextWidget etReturn,
      android.widget.ImageView ivSwitch,
      androidx.constraintlayout.widget.ConstraintLayout parentDepartureReturn,
      androidx.appcompat.widget.SwitchCompat switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeparture = etDeparture;
    this.etReturn = etReturn;
    this.ivSwitch = ivSwitch;
    this.parentDepartureReturn = parentDepartureReturn;
    this.switchButton = switchButton;
  }

  @NonNull
  public static ShuttleDepartureReturnWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates shuttle_departure_return_widget with the default binding component. Pass
    // attachToRoot true only when the view should be added to root at once.
    return ViewDataBinding.<ShuttleDepartureReturnWidgetBinding>inflateInternal(inflater, R.layout.shuttle_departure_return_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
