/*
 * Holds typed references to the views of the subscription_available_item layout, so callers reach
 * them as fields instead of looking each one up by id. The static inflate method inflates that
 * layout through the data binding library. The library then passes each found view into the
 * protected constructor, in declaration order. Every view field is final and set only there, so a
 * binding keeps pointing at the one view tree it was inflated with.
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
 * Views of the subscription_available_item layout.
 */
public abstract class SubscriptionAvailableItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnDetail;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  /**
   * Typed only as View, so a caller that needs a more specific widget API has to cast it.
   */
  @NonNull
  public final android.view.View igDiscountPercentage;

  @NonNull
  public final android.widget.ImageView imageSubscription;

  /**
   * Holds a RecyclerView that is separate from recyclerViewBenefits, because the two fill
   * different slots under different ids.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listener;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewBenefits;

  @NonNull
  public final android.widget.TextView tvAvailableSeeMore;

  @NonNull
  public final android.widget.TextView tvBadgeVouchers;

  @NonNull
  public final android.widget.TextView tvDiscountPercentage;

  @NonNull
  public final android.widget.TextView tvExpiryDate;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPriceStrikethrough;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTitleAvailableWidget;

  /**
   * Parameters follow the field order, and the subclass fills them from bindings slots 1 through
   * 14, so reordering them here needs the same reordering there. _localFieldCount goes to
   * ViewDataBinding to size its table of observed fields.
   */
  protected SubscriptionAvailableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnDetail,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.view.View igDiscountPercentage,
      android.widget.ImageView imageSubscription,
      androidx.recyclerview.widget.RecyclerView listener,
      androidx.recyclerview.widget.RecyclerView recyclerViewBenefits,
      android.widget.TextView tvAvailableSeeMore,
      android.widget.TextView tvBadgeVouchers,
      android.widget.TextView tvDiscountPercentage,
      android.widget.TextView tvExpiryDate,
      android.widget.TextView tvPrice,
      android.widget.TextView tvPriceStrikethrough,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTitleAvailableWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetail = btnDetail;
    this.container = container;
    this.igDiscountPercentage = igDiscountPercentage;
    this.imageSubscription = imageSubscription;
    this.listener = listener;
    this.recyclerViewBenefits = recyclerViewBenefits;
    this.tvAvailableSeeMore = tvAvailableSeeMore;
    this.tvBadgeVouchers = tvBadgeVouchers;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvExpiryDate = tvExpiryDate;
    this.tvPrice = tvPrice;
    this.tvPriceStrikethrough = tvPriceStrikethrough;
    this.tvTitle = tvTitle;
    this.tvTitleAvailableWidget = tvTitleAvailableWidget;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the inflated tree is added to
   * root, and a null root means no parent layout params are applied to it.
   */
  @NonNull
  public static SubscriptionAvailableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SubscriptionAvailableItemBinding>inflateInternal(inflater, R.layout.subscription_available_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
