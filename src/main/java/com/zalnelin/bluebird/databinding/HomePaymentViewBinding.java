/*
 * Holds typed references to the payment widget's views. A card and a shimmer wrapper surround a
 * constraint layout with an icon, a title, a description and a divider, plus an action area with a
 * button and its icon. No inflate methods are declared here. Because the class is abstract, every
 * instance comes from a subclass constructor that passes in views it has already found.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class HomePaymentViewBinding extends ViewDataBinding {

  /**
   * The inner container; in the subclass's mapping it sits inside the card and the shimmer
   * wrapper.
   */
  @NonNull public final ConstraintLayout clContainer;

  @NonNull public final CardView clContainerCard;

  @NonNull public final View divider;

  /**
   * The shimmer wrapper, mapped between the card and the inner container.
   */
  @NonNull public final ShimmerFrameLayout shimmerContainer;

  /**
   * The action area, which holds widgetActionButton and widgetActionButtonIcon.
   */
  @NonNull public final ConstraintLayout surfaceActionArea;

  @NonNull public final ConstraintLayout surfaceArea;

  @NonNull public final TextView widgetActionButton;

  @NonNull public final ImageView widgetActionButtonIcon;

  @NonNull public final TextView widgetDescription;

  @NonNull public final ImageView widgetIcon;

  @NonNull public final TextView widgetTitle;

  /**
   * Arguments follow alphabetical field order, not layout order. For example, clContainer comes
   * first here but sits at slot 3 of the subclass's array.
   */
  public HomePaymentViewBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ConstraintLayout clContainer,
      CardView clContainerCard,
      View divider,
      ShimmerFrameLayout shimmerContainer,
      ConstraintLayout surfaceActionArea,
      ConstraintLayout surfaceArea,
      TextView widgetActionButton,
      ImageView widgetActionButtonIcon,
      TextView widgetDescription,
      ImageView widgetIcon,
      TextView widgetTitle) {
    // The superclass call comes first, so the root and component are set before any view field.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.clContainerCard = clContainerCard;
    this.divider = divider;
    this.shimmerContainer = shimmerContainer;
    this.surfaceActionArea = surfaceActionArea;
    this.surfaceArea = surfaceArea;
    this.widgetActionButton = widgetActionButton;
    this.widgetActionButtonIcon = widgetActionButtonIcon;
    this.widgetDescription = widgetDescription;
    this.widgetIcon = widgetIcon;
    this.widgetTitle = widgetTitle;
  }
}
