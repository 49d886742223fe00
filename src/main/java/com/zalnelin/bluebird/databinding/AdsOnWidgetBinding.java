/*
 * Holds typed references to the seven views of the ads_on_widget layout, including a
 * ShapeableImageView for the item image, and inflates that layout into a binding. The constructor
 * passes the component, root and observed-field count to ViewDataBinding, then stores each view.
 * The three-argument inflate delegates to the four-argument one, which calls
 * ViewDataBinding.inflateInternal with R.layout.ads_on_widget.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zalnelin.bluebird.R;

public abstract class AdsOnWidgetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icChevronRecipient;

  @NonNull
  public final ShapeableImageView imageItemAds;

  @NonNull
  public final TextView textButtonDetailAds;

  @NonNull
  public final TextView tvDiscountItem;

  @NonNull
  public final TextView tvTitleAds;

  @NonNull
  public final TextView tvTitleItem;

  /**
   * Four TextView parameters sit next to each other here, so their order must exactly match the
   * subclass's casts.
   */
  public AdsOnWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView icChevronRecipient, ShapeableImageView imageItemAds,
      TextView textButtonDetailAds, TextView tvDiscountItem, TextView tvTitleAds,
      TextView tvTitleItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icChevronRecipient = icChevronRecipient;
    this.imageItemAds = imageItemAds;
    this.textButtonDetailAds = textButtonDetailAds;
    this.tvDiscountItem = tvDiscountItem;
    this.tvTitleAds = tvTitleAds;
    this.tvTitleItem = tvTitleItem;
  }

  @NonNull
  public static AdsOnWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If root is null, attachToRoot has no effect and the view is returned detached. The component
   * is passed on unchanged.
   */
  @NonNull
  public static AdsOnWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ads_on_widget, root, attachToRoot, component);
  }
}
