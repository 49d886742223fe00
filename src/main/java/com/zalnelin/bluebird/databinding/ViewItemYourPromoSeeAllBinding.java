/*
 * Holds typed references to the two views of the view_item_your_promo_see_all layout, an image and
 * a description text, and inflates the layout through ViewDataBinding.inflateInternal. A concrete
 * subclass supplies both views through the constructor; after that, callers use the fields
 * directly.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ViewItemYourPromoSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igSeeAll;

  @NonNull
  public final TextView tvDescription;

  /**
   * The two views follow the base arguments in field order: the image first, then the text.
   */
  public ViewItemYourPromoSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igSeeAll, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igSeeAll = igSeeAll;
    this.tvDescription = tvDescription;
  }

  /**
   * Passes the default binding component to the four-argument form.
   */
  @NonNull
  public static ViewItemYourPromoSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemYourPromoSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Root is @NonNull here, so callers must pass a parent view group even when attachToRoot is
    // false.
    return ViewDataBinding.<ViewItemYourPromoSeeAllBinding>inflateInternal(inflater, R.layout.view_item_your_promo_see_all, root, attachToRoot, bindingComponent);
  }
}
