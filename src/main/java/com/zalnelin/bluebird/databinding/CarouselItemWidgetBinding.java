/*
 * Holds the single image view of the carousel item layout and inflates that layout through a
 * static method.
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
 * Views of the carousel_item_widget layout.
 */
public abstract class CarouselItemWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView carouselImage;

  /**
   * The subclass passes the mapped image view, which is stored in the one final field.
   */
  protected CarouselItemWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView carouselImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselImage = carouselImage;
  }

  /**
   * Each call inflates a new view hierarchy with its own binding, using the default component.
   * With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static CarouselItemWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CarouselItemWidgetBinding>inflateInternal(inflater, R.layout.carousel_item_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
