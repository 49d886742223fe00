/*
 * Holds typed references to the placeholder views of the active order card's shimmer layout: two
 * containers, four text fields and a picture. The constructor takes them in field order and stores
 * each one once. No inflate method is declared here, so instances come from a subclass such as the
 * matching Impl.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActiveOrderCardWidgetShimmerBinding extends ViewDataBinding {
  public final ConstraintLayout activeOrderContainer;

  public final ConstraintLayout container;

  public final TextView description;

  public final ImageView fleetPicture;

  public final TextView label;

  public final TextView location;

  public final TextView status;

  public ActiveOrderCardWidgetShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activeOrderContainer, ConstraintLayout container,
      TextView description, ImageView fleetPicture, TextView label, TextView location,
      TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeOrderContainer = activeOrderContainer;
    this.container = container;
    this.description = description;
    this.fleetPicture = fleetPicture;
    this.label = label;
    this.location = location;
    this.status = status;
  }

}
