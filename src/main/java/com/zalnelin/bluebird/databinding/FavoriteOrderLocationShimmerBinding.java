/*
 * Holds typed references to the views of a favorite order location shimmer row: two containers, a
 * service image and four text views. The constructor passes the binding component, root and local
 * field count to ViewDataBinding and then keeps each view. It declares no variables, so only views
 * are held.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FavoriteOrderLocationShimmerBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ConstraintLayout containerInfoHistory;

  public final ImageView imvService;

  public final TextView tvFare;

  public final TextView tvService;

  public final TextView tvServiceTime;

  public final TextView tvWarning;

  public FavoriteOrderLocationShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ConstraintLayout containerInfoHistory,
      ImageView imvService, TextView tvFare, TextView tvService, TextView tvServiceTime,
      TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.containerInfoHistory = containerInfoHistory;
    this.imvService = imvService;
    this.tvFare = tvFare;
    this.tvService = tvService;
    this.tvServiceTime = tvServiceTime;
    this.tvWarning = tvWarning;
  }
}
