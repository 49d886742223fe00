/*
 * Keeps the single image view of the modal photo detail item layout and inflates that layout into
 * a binding through the default binding component.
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
 * Views of the view_item_modal_photo_detail layout.
 */
public abstract class ViewItemModalPhotoDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgItem;

  protected ViewItemModalPhotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItem = imgItem;
  }

  @NonNull
  public static ViewItemModalPhotoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout parameters. With attachToRoot true
    // the view is also added to root.
    return ViewDataBinding.<ViewItemModalPhotoDetailBinding>inflateInternal(inflater, R.layout.view_item_modal_photo_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
