/*
 * Gives typed fields for the six id-bearing views of sustainability_list_item: left and right
 * images, an icon, and title, number and description texts. inflate inflates the layout through
 * the data binding library, which hands the views to the constructor in field order.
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
 * Views of the sustainability_list_item layout.
 */
public abstract class SustainabilityListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivLeft;

  @NonNull
  public final android.widget.ImageView ivRight;

  @NonNull
  public final android.widget.TextView widgetDescription;

  @NonNull
  public final android.widget.ImageView widgetIcon;

  @NonNull
  public final android.widget.TextView widgetNumber;

  @NonNull
  public final android.widget.TextView widgetTitle;

  /**
   * Parameter order follows bindings slots 1 to 6 in the subclass. The three ImageView and three
   * TextView parameters are interleaved, so a reorder can pass type checks and still swap views.
   */
  protected SustainabilityListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivLeft,
      android.widget.ImageView ivRight,
      android.widget.TextView widgetDescription,
      android.widget.ImageView widgetIcon,
      android.widget.TextView widgetNumber,
      android.widget.TextView widgetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.widgetDescription = widgetDescription;
    this.widgetIcon = widgetIcon;
    this.widgetNumber = widgetNumber;
    this.widgetTitle = widgetTitle;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot true adds the inflated tree to root, and a
   * null root applies no parent layout params.
   */
  @NonNull
  public static SustainabilityListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SustainabilityListItemBinding>inflateInternal(inflater, R.layout.sustainability_list_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
