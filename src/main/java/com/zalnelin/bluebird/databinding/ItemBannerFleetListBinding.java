/*
 * Typed holder for the single textBanner view of the item_banner_fleet_list layout, with inflate
 * helpers that build that layout as this type; the shorter one supplies the default binding
 * component.
 */
package com.zalnelin.bluebird.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

@SuppressWarnings("unchecked")
public abstract class ItemBannerFleetListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView textBanner;

  /**
   * Stores textBanner as given, with no null check.
   */
  public ItemBannerFleetListBinding(Object _bindingComponent,
      android.view.View _root, int _localFieldCount, android.widget.TextView textBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBanner = textBanner;
  }

  /**
   * Passes the default binding component. root and attachToRoot follow the usual LayoutInflater
   * rules.
   */
  @NonNull
  public static ItemBannerFleetListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Casts the result of inflateInternal, which relies on R.layout.item_banner_fleet_list mapping
   * to this binding type.
   */
  @NonNull
  public static ItemBannerFleetListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemBannerFleetListBinding) inflateInternal(inflater, R.layout.item_banner_fleet_list,
                  root, attachToRoot, bindingComponent);
  }
}
