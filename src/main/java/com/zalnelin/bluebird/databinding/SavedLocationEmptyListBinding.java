/*
 * Holds final references to the button, image and title text of the empty saved-location state,
 * each set once by the constructor from the views its subclass passes.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SavedLocationEmptyListBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAddSavedLocation;

  @NonNull
  public final ImageView imvLocationEmpty;

  @NonNull
  public final TextView tvTitleLocationEmpty;

  /**
   * Arguments after _localFieldCount map by position to the three fields.
   */
  public SavedLocationEmptyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonAddSavedLocation, ImageView imvLocationEmpty,
      TextView tvTitleLocationEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddSavedLocation = buttonAddSavedLocation;
    this.imvLocationEmpty = imvLocationEmpty;
    this.tvTitleLocationEmpty = tvTitleLocationEmpty;
  }
}
