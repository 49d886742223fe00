/*
 * Base binding for the shuttle timeout-cancel modal, holding final references to its button, its
 * description and title texts and a ShapeableImageView. It also has a bindable view-model field
 * whose setter a subclass supplies.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalnelin.bluebird.ui.pages.modalshuttletimeoutcancel.ModalShuttleTimeoutCancelViewModel;

public abstract class ModalShuttleTimeoutCancelFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUnderstand;

  @NonNull
  public final TextView description;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  @Bindable
  public ModalShuttleTimeoutCancelViewModel mViewModelBinding;

  public ModalShuttleTimeoutCancelFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUnderstand, TextView description, ShapeableImageView image,
      TextView title) {
    // The four views are assigned after ViewDataBinding's constructor returns. Their argument
    // order is button, description, image, title, and the subclass must follow it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnderstand = btnUnderstand;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  public abstract void setViewModelBinding(@Nullable ModalShuttleTimeoutCancelViewModel viewModelBinding);

  @Nullable
  public ModalShuttleTimeoutCancelViewModel getViewModelBinding() {
    // Null until a view model is set.
    return mViewModelBinding;
  }
}
