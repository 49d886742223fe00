/*
 * Gives typed access to the single ImageView of the item_shuttle_detail_image_preview layout. Its
 * static inflate method forwards the layout, the parent and the attach choice to
 * ViewDataBinding.inflateInternal with the default component.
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
 * Views of the item_shuttle_detail_image_preview layout.
 */
public abstract class ItemShuttleDetailImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  protected ItemShuttleDetailImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * When attachToRoot is false, the returned binding's root is not yet added to root, and the
   * caller must add it.
   */
  @NonNull
  public static ItemShuttleDetailImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemShuttleDetailImagePreviewBinding>inflateInternal(inflater, R.layout.item_shuttle_detail_image_preview, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
