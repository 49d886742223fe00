/*
 * Holds final references to the promo location selection modal's views: a pick-up layout and a
 * destination layout, each with a title text view. A subclass provides them through the
 * constructor, and callers then read the fields.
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
 * Views of the modal_promo_location_selection_fragment layout.
 */
public abstract class ModalPromoLocationSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDestination;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPickUp;

  @NonNull
  public final android.widget.TextView tvDestinationTitle;

  @NonNull
  public final android.widget.TextView tvPickUpTitle;

  /**
   * The component, root and observed-field count go to ViewDataBinding first. The parameters come
   * in same-typed pairs, so the destination and pick-up views must stay in their own positions.
   */
  protected ModalPromoLocationSelectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clDestination,
      androidx.constraintlayout.widget.ConstraintLayout clPickUp,
      android.widget.TextView tvDestinationTitle,
      android.widget.TextView tvPickUpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDestination = clDestination;
    this.clPickUp = clPickUp;
    this.tvDestinationTitle = tvDestinationTitle;
    this.tvPickUpTitle = tvPickUpTitle;
  }
}
