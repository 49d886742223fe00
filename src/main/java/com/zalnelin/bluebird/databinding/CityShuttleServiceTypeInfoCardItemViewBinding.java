/*
 * Typed holder for the service type info card item layout. It keeps the five views handed to its
 * constructor as final fields, and its inflate overloads build that layout through the data
 * binding library and return this binding type.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class CityShuttleServiceTypeInfoCardItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView ivServiceType;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvServiceTypeInfo;

  @NonNull
  public final TextView tvServiceTypeTitle;

  /**
   * Takes views that the subclass has already found. The local field count is passed on to
   * ViewDataBinding unchanged.
   */
  public CityShuttleServiceTypeInfoCardItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon, ImageView ivServiceType,
      LinearLayout llContainer, TextView tvServiceTypeInfo, TextView tvServiceTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.ivServiceType = ivServiceType;
    this.llContainer = llContainer;
    this.tvServiceTypeInfo = tvServiceTypeInfo;
    this.tvServiceTypeTitle = tvServiceTypeTitle;
  }

  @NonNull
  public static CityShuttleServiceTypeInfoCardItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below is given the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CityShuttleServiceTypeInfoCardItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the card layout and returns its binding. When attachToRoot is true
    // and root is not null, the inflated view is added to root.
    return ViewDataBinding.<CityShuttleServiceTypeInfoCardItemViewBinding>inflateInternal(inflater, R.layout.city_shuttle_service_type_info_card_item_view, root, attachToRoot, component);
  }
}
