/*
 * Holds typed references to nine views of the change detail address layout and inflates that
 * layout through a static method. The views are five text views, one ConstraintLayout and three
 * image views. A concrete subclass supplies them through the protected constructor, whose
 * parameter order fixes which mapped view ends up in which field.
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
 * Views of the change_detail_address_widget layout.
 */
public abstract class ChangeDetailAddressWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView containerDetailAddress;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerLandmark;

  @NonNull
  public final android.widget.TextView placeAddress;

  @NonNull
  public final android.widget.TextView placeNameLandmark;

  @NonNull
  public final android.widget.ImageView placeTypeIcon;

  @NonNull
  public final android.widget.ImageView placeTypeIconLandmark;

  @NonNull
  public final android.widget.ImageView placeTypeSearchIconLandmark;

  @NonNull
  public final android.widget.TextView scrollViewAddress;

  /**
   * placeAddressLandmark is declared after the other fields and is also the last constructor
   * parameter, which is slot 9 in the subclass.
   */
  @NonNull
  public final android.widget.TextView placeAddressLandmark;

  /**
   * Types repeat across parameters (five TextViews and three ImageViews), so only the order keeps
   * a view from landing in the wrong field.
   */
  protected ChangeDetailAddressWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView containerDetailAddress,
      androidx.constraintlayout.widget.ConstraintLayout containerLandmark,
      android.widget.TextView placeAddress,
      android.widget.TextView placeNameLandmark,
      android.widget.ImageView placeTypeIcon,
      android.widget.ImageView placeTypeIconLandmark,
      android.widget.ImageView placeTypeSearchIconLandmark,
      android.widget.TextView scrollViewAddress,
      android.widget.TextView placeAddressLandmark) {
    super(_bindingComponent, _root, _localFieldCount);
    // The assignment order differs from the parameter order, which has no effect: each final field
    // is set exactly once before the constructor returns.
    this.placeAddressLandmark = placeAddressLandmark;
    this.containerDetailAddress = containerDetailAddress;
    this.containerLandmark = containerLandmark;
    this.placeAddress = placeAddress;
    this.placeNameLandmark = placeNameLandmark;
    this.placeTypeIcon = placeTypeIcon;
    this.placeTypeIconLandmark = placeTypeIconLandmark;
    this.placeTypeSearchIconLandmark = placeTypeSearchIconLandmark;
    this.scrollViewAddress = scrollViewAddress;
  }

  /**
   * Inflates change_detail_address_widget with the default binding component. root becomes the
   * parent only when attachToRoot is true.
   */
  @NonNull
  public static ChangeDetailAddressWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ChangeDetailAddressWidgetBinding>inflateInternal(inflater, R.layout.change_detail_address_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
