/*
 * Typed holder for the coach mark layout. The layout has an outer container and a background, top
 * and bottom content layouts, two fragment containers, an image inside a card with a helper image,
 * and top and bottom arrows. The constructor stores the eleven views the subclass finds. The
 * inflate overloads build this layout through the data binding library.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalnelin.bluebird.R;

public abstract class CoachMarkWidgetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowBottom;

  @NonNull
  public final ImageView arrowTop;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final FragmentContainerView bottomContent;

  @NonNull
  public final ConstraintLayout coachmarkContentBottom;

  @NonNull
  public final ConstraintLayout coachmarkContentTop;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageChildHelper;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final FragmentContainerView topContent;

  /**
   * Views arrive in alphabetical order of field name. The subclass casts each one from its mapped
   * index into the matching parameter.
   */
  public CoachMarkWidgetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowBottom, ImageView arrowTop,
      ConstraintLayout background, FragmentContainerView bottomContent,
      ConstraintLayout coachmarkContentBottom, ConstraintLayout coachmarkContentTop,
      ConstraintLayout container, ImageView image, ImageView imageChildHelper,
      CardView imageContainer, FragmentContainerView topContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowBottom = arrowBottom;
    this.arrowTop = arrowTop;
    this.background = background;
    this.bottomContent = bottomContent;
    this.coachmarkContentBottom = coachmarkContentBottom;
    this.coachmarkContentTop = coachmarkContentTop;
    this.container = container;
    this.image = image;
    this.imageChildHelper = imageChildHelper;
    this.imageContainer = imageContainer;
    this.topContent = topContent;
  }

  @NonNull
  public static CoachMarkWidgetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below is given the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachMarkWidgetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the view is not added to root, and root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<CoachMarkWidgetFragmentBinding>inflateInternal(inflater, R.layout.coach_mark_widget_fragment, root, attachToRoot, component);
  }
}
