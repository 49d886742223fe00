/*
 * Holds the six views of a subscription history item: a nested container, a service icon and four
 * text views. A subclass hands them in as container, icon, failed, fare, service, service time.
 * Unlike most item bindings here, it has no inflate helper, so instances come only from a subclass
 * constructor.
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
 * Views of the view_item_my_subscription_history layout.
 */
public abstract class ViewItemMySubscriptionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.ImageView imvService;

  @NonNull
  public final android.widget.TextView tvFailed;

  @NonNull
  public final android.widget.TextView tvFare;

  @NonNull
  public final android.widget.TextView tvService;

  @NonNull
  public final android.widget.TextView tvServiceTime;

  protected ViewItemMySubscriptionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.ImageView imvService,
      android.widget.TextView tvFailed,
      android.widget.TextView tvFare,
      android.widget.TextView tvService,
      android.widget.TextView tvServiceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    // container is an inner ConstraintLayout, distinct from the layout's root.
    this.container = container;
    this.imvService = imvService;
    this.tvFailed = tvFailed;
    this.tvFare = tvFare;
    this.tvService = tvService;
    this.tvServiceTime = tvServiceTime;
  }
}
