/*
 * Holds typed references to the views of the view_modal_operation_area_item layout. The layout has
 * two matching groups, top and bottom, each with a card, an icon, a title, a LinearLayout and a
 * RecyclerView. The inflate methods pass the layout id to ViewDataBinding.inflateInternal, and a
 * concrete subclass fills every field through the constructor. Callers reach both groups of views
 * through these fields.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zalnelin.bluebird.R;

public abstract class ViewModalOperationAreaItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout gridBottom;

  @NonNull
  public final LinearLayout gridTop;

  @NonNull
  public final ImageView iconServiceBottom;

  @NonNull
  public final ImageView iconServiceTop;

  /**
   * This card has no Top or Bottom suffix; the subclass fills it from the slot that follows the
   * top group, next to the bottom icon and title.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardViewTop;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final TextView titleServiceBottom;

  @NonNull
  public final TextView titleServiceTop;

  /**
   * Parameters follow the field order, which is alphabetical rather than the top group followed by
   * the bottom group. Subclasses must pass views in exactly this order, because views of the same
   * type sit side by side, such as gridBottom then gridTop, and a swap would go unnoticed.
   */
  public ViewModalOperationAreaItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout gridBottom, LinearLayout gridTop,
      ImageView iconServiceBottom, ImageView iconServiceTop, MaterialCardView materialCardView,
      MaterialCardView materialCardViewTop, RecyclerView recyclerViewBottom,
      RecyclerView recyclerViewTop, TextView titleServiceBottom, TextView titleServiceTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridBottom = gridBottom;
    this.gridTop = gridTop;
    this.iconServiceBottom = iconServiceBottom;
    this.iconServiceTop = iconServiceTop;
    this.materialCardView = materialCardView;
    this.materialCardViewTop = materialCardViewTop;
    this.recyclerViewBottom = recyclerViewBottom;
    this.recyclerViewTop = recyclerViewTop;
    this.titleServiceBottom = titleServiceBottom;
    this.titleServiceTop = titleServiceTop;
  }

  /**
   * Passes the default binding component to the four-argument form.
   */
  @NonNull
  public static ViewModalOperationAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewModalOperationAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Root is @NonNull, so a parent must be given even when attachToRoot is false.
    return ViewDataBinding.<ViewModalOperationAreaItemBinding>inflateInternal(inflater, R.layout.view_modal_operation_area_item, root, attachToRoot, bindingComponent);
  }
}
