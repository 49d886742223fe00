/*
 * Holds typed references to the five views of the confirmation promo screen: two buttons, an image
 * and two text views. A concrete subclass locates the views and passes them to the constructor,
 * which stores them in final fields next to the base ViewDataBinding state.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmationPromoFragmentBinding extends ViewDataBinding {
  public final Button btnChangePromo;

  public final Button btnContinueOrder;

  public final ImageView ivConfirmationPromo;

  public final TextView tvSubtitleConfirmationPromo;

  public final TextView tvTitleConfirmationPromo;

  /**
   * Views are passed by position, so the subclass call must keep this parameter order.
   */
  public ConfirmationPromoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnChangePromo, Button btnContinueOrder,
      ImageView ivConfirmationPromo, TextView tvSubtitleConfirmationPromo,
      TextView tvTitleConfirmationPromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePromo = btnChangePromo;
    this.btnContinueOrder = btnContinueOrder;
    this.ivConfirmationPromo = ivConfirmationPromo;
    this.tvSubtitleConfirmationPromo = tvSubtitleConfirmationPromo;
    this.tvTitleConfirmationPromo = tvTitleConfirmationPromo;
  }
}
