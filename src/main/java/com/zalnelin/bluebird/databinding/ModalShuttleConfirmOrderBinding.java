/*
 * Holds direct references to the two MaterialButtons, the ImageView and the two TextViews of the
 * modal_shuttle_confirm_order layout, so callers reach them without looking views up by id. The
 * static inflate builds the view tree and its binding in one call. The class has no variable
 * setters, so it only carries view references.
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
 * Views of the modal_shuttle_confirm_order layout.
 */
public abstract class ModalShuttleConfirmOrderBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnCheckOrder;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnPayOrder;

  @NonNull
  public final android.widget.ImageView imageIllustrator;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvWarning;

  protected ModalShuttleConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnCheckOrder,
      com.google.android.material.button.MaterialButton btnPayOrder,
      android.widget.ImageView imageIllustrator,
      android.widget.TextView tvTitle,
      android.widget.TextView tvWarning) {
    // The base class is given the component, root view and observed-field count before the final
    // view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckOrder = btnCheckOrder;
    this.btnPayOrder = btnPayOrder;
    this.imageIllustrator = imageIllustrator;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @NonNull
  public static ModalShuttleConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.modal_shuttle_confirm_order with the default DataBindingComponent; with
    // attachToRoot true the new tree is added to root, otherwise root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ModalShuttleConfirmOrderBinding>inflateInternal(inflater, R.layout.modal_shuttle_confirm_order, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
