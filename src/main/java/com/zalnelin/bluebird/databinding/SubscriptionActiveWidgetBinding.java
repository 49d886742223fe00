/*
 * Exposes the views of the active subscription widget layout in final fields: an empty-state
 * container with its image and two texts, a RecyclerView, and two heading texts. Subclasses pass
 * the views to the protected constructor in its parameter order. The static inflate builds a
 * binding from the layout.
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
 * Views of the subscription_active_widget layout.
 */
public abstract class SubscriptionActiveWidgetBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emptyView;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvEmptyMessage;

  @NonNull
  public final android.widget.TextView tvEmptyTitle;

  @NonNull
  public final android.widget.TextView tvMySubscriptionSeeMore;

  @NonNull
  public final android.widget.TextView tvMySubscriptionTitle;

  /**
   * Views must arrive in exactly this order, since each one is assigned to the field of the same
   * position. Registration with ViewDataBinding happens first.
   */
  protected SubscriptionActiveWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout emptyView,
      android.widget.ImageView image,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvEmptyMessage,
      android.widget.TextView tvEmptyTitle,
      android.widget.TextView tvMySubscriptionSeeMore,
      android.widget.TextView tvMySubscriptionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.image = image;
    this.recyclerView = recyclerView;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvMySubscriptionSeeMore = tvMySubscriptionSeeMore;
    this.tvMySubscriptionTitle = tvMySubscriptionTitle;
  }

  /**
   * Inflates R.layout.subscription_active_widget with the default DataBindingComponent. The view
   * is added to root only if attachToRoot is true.
   */
  @NonNull
  public static SubscriptionActiveWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SubscriptionActiveWidgetBinding>inflateInternal(inflater, R.layout.subscription_active_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
