/*
 * Holds non-null references to the ten views of a corporate payment shimmer layout: four
 * ConstraintLayouts, one divider View, two ImageViews and three TextViews. A subclass finds these
 * views in the inflated hierarchy and passes them to the constructor. The constructor first hands
 * the component, root and observable-field count to ViewDataBinding, then stores each view in a
 * final field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeCorporatePaymentViewShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainerShimmer;

  @NonNull
  public final ConstraintLayout clSubContainerCardShimmer;

  @NonNull
  public final View dividerShimmer;

  @NonNull
  public final ConstraintLayout surfaceActionAreaShimmer;

  @NonNull
  public final ConstraintLayout surfaceAreaShimmer;

  @NonNull
  public final ImageView widgetActionButtonIconShimmer;

  @NonNull
  public final TextView widgetActionButtonShimmer;

  @NonNull
  public final TextView widgetDescriptionShimmer;

  @NonNull
  public final ImageView widgetIconShimmer;

  @NonNull
  public final TextView widgetTitleShimmer;

  /**
   * Views arrive in the same order as the fields. Several parameters share a type, four
   * ConstraintLayouts and three TextViews among them, so a caller that swaps two arguments still
   * compiles but binds the wrong views.
   */
  public HomeCorporatePaymentViewShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainerShimmer,
      ConstraintLayout clSubContainerCardShimmer, View dividerShimmer,
      ConstraintLayout surfaceActionAreaShimmer, ConstraintLayout surfaceAreaShimmer,
      ImageView widgetActionButtonIconShimmer, TextView widgetActionButtonShimmer,
      TextView widgetDescriptionShimmer, ImageView widgetIconShimmer,
      TextView widgetTitleShimmer) {
    // Must run before the field stores. _localFieldCount sets how many observable fields the base
    // class tracks; the Impl in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainerShimmer = clContainerShimmer;
    this.clSubContainerCardShimmer = clSubContainerCardShimmer;
    this.dividerShimmer = dividerShimmer;
    this.surfaceActionAreaShimmer = surfaceActionAreaShimmer;
    this.surfaceAreaShimmer = surfaceAreaShimmer;
    this.widgetActionButtonIconShimmer = widgetActionButtonIconShimmer;
    this.widgetActionButtonShimmer = widgetActionButtonShimmer;
    this.widgetDescriptionShimmer = widgetDescriptionShimmer;
    this.widgetIconShimmer = widgetIconShimmer;
    this.widgetTitleShimmer = widgetTitleShimmer;
  }
}
