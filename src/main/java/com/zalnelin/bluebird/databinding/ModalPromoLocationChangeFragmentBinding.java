/*
 * Holds final references to the promo location change modal's btnGmoLocation and btnPromoLocation
 * buttons, which a subclass passes in once.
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
 * Views of the modal_promo_location_change_fragment layout.
 */
public abstract class ModalPromoLocationChangeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnGmoLocation;

  @NonNull
  public final android.widget.Button btnPromoLocation;

  /**
   * ViewDataBinding receives the component, root and observed-field count before the buttons are
   * stored. Both buttons share a type, so swapping their positions would compile but bind the
   * wrong view.
   */
  protected ModalPromoLocationChangeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnGmoLocation,
      android.widget.Button btnPromoLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGmoLocation = btnGmoLocation;
    this.btnPromoLocation = btnPromoLocation;
  }
}
