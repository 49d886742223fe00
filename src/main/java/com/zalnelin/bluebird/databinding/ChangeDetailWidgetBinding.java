/*
 * Holds two image views and two text views of the change detail layout and offers a static inflate
 * method for it.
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
 * Views of the change_detail_widget layout.
 */
public abstract class ChangeDetailWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView placeTypeIcon;

  @NonNull
  public final android.widget.ImageView placeTypeSearchIcon;

  @NonNull
  public final android.widget.TextView placeName;

  @NonNull
  public final android.widget.TextView placeAddress;

  /**
   * The image views come first, then placeName and placeAddress. The subclass passes slots 1 to 4
   * in this order, and swapping two same-typed views would still compile.
   */
  protected ChangeDetailWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView placeTypeIcon,
      android.widget.ImageView placeTypeSearchIcon,
      android.widget.TextView placeName,
      android.widget.TextView placeAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeTypeIcon = placeTypeIcon;
    this.placeTypeSearchIcon = placeTypeSearchIcon;
    this.placeName = placeName;
    this.placeAddress = placeAddress;
  }

  /**
   * Inflates change_detail_widget with the default component and returns its binding. root
   * supplies layout params and is the parent only when attachToRoot is true.
   */
  @NonNull
  public static ChangeDetailWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ChangeDetailWidgetBinding>inflateInternal(inflater, R.layout.change_detail_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
