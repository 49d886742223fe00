/*
 * Exposes the selection background view and the thumbnail ImageView of the
 * item_shuttle_image_thumbnail layout. Its inflate method hands that layout, the optional parent
 * and the attach flag to ViewDataBinding.inflateInternal.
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
 * Views of the item_shuttle_image_thumbnail layout.
 */
public abstract class ItemShuttleImageThumbnailBinding extends ViewDataBinding {
  /**
   * A plain View rather than an ImageView, so callers can only use generic View operations on it,
   * for example toggling its visibility or background.
   */
  @NonNull
  public final android.view.View backgroundSelected;

  @NonNull
  public final android.widget.ImageView imageThumbnail;

  protected ItemShuttleImageThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View backgroundSelected,
      android.widget.ImageView imageThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundSelected = backgroundSelected;
    this.imageThumbnail = imageThumbnail;
  }

  @NonNull
  public static ItemShuttleImageThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemShuttleImageThumbnailBinding>inflateInternal(inflater, R.layout.item_shuttle_image_thumbnail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
