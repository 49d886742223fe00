/*
 * Declares named, typed handles for the fourteen views of a layout: seven TextViews (tvItem1 to
 * tvItem7) and seven ConstraintLayouts (vContainer1 to vContainer7). The concrete subclass in the
 * next file finds these views in the inflated tree and passes them to the constructor, which
 * stores each one once in a final field that callers read instead of calling findViewById.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CityShuttleCancelOrderReasonWidgetShimmerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  @NonNull
  public final TextView tvItem6;

  @NonNull
  public final TextView tvItem7;

  /**
   * The containers are typed as ConstraintLayout, so callers can use ConstraintLayout methods on
   * them without a cast.
   */
  @NonNull
  public final ConstraintLayout vContainer1;

  @NonNull
  public final ConstraintLayout vContainer2;

  @NonNull
  public final ConstraintLayout vContainer3;

  @NonNull
  public final ConstraintLayout vContainer4;

  @NonNull
  public final ConstraintLayout vContainer5;

  @NonNull
  public final ConstraintLayout vContainer6;

  @NonNull
  public final ConstraintLayout vContainer7;

  /**
   * Arguments are matched only by position, and all seven TextViews come before all seven
   * containers. Because the items share one type, as do the containers, swapping two of them still
   * compiles but wires the wrong view to a field.
   */
  public CityShuttleCancelOrderReasonWidgetShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvItem1, TextView tvItem2, TextView tvItem3, TextView tvItem4,
      TextView tvItem5, TextView tvItem6, TextView tvItem7, ConstraintLayout vContainer1,
      ConstraintLayout vContainer2, ConstraintLayout vContainer3, ConstraintLayout vContainer4,
      ConstraintLayout vContainer5, ConstraintLayout vContainer6, ConstraintLayout vContainer7) {
    // Java requires the base ViewDataBinding to be set up with the binding component, root and
    // local field count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
    this.tvItem7 = tvItem7;
    this.vContainer1 = vContainer1;
    this.vContainer2 = vContainer2;
    this.vContainer3 = vContainer3;
    this.vContainer4 = vContainer4;
    this.vContainer5 = vContainer5;
    this.vContainer6 = vContainer6;
    this.vContainer7 = vContainer7;
  }
}
