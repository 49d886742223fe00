/*
 * Holds final references to eight views of one layout, including a ShimmerFrameLayout from the
 * Facebook Shimmer library and three plain View entries, and can inflate the layout into a ready
 * binding. The concrete subclass maps the views and passes them to the protected constructor.
 * After that, callers reach each view through its public field.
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
 * Views of the search_area_item layout.
 */
public abstract class SearchAreaItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View actionButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionButtonContainer;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.view.View itemRow;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout subPlacesContainer;

  @NonNull
  public final android.view.View thinDivider;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Order matters here: actionButton, itemRow and thinDivider are all plain Views, and description
   * and title are both TextViews, so a swapped pair would still compile.
   */
  protected SearchAreaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View actionButton,
      androidx.constraintlayout.widget.ConstraintLayout actionButtonContainer,
      android.widget.TextView description,
      android.view.View itemRow,
      com.facebook.shimmer.ShimmerFrameLayout shimmerContainer,
      androidx.constraintlayout.widget.ConstraintLayout subPlacesContainer,
      android.view.View thinDivider,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionButtonContainer = actionButtonContainer;
    this.description = description;
    this.itemRow = itemRow;
    this.shimmerContainer = shimmerContainer;
    this.subPlacesContainer = subPlacesContainer;
    this.thinDivider = thinDivider;
    this.title = title;
  }

  /**
   * Inflates the layout with the data binding library's default component. root is optional: it
   * becomes the parent only when attachToRoot is true, and otherwise only supplies layout params.
   */
  @NonNull
  public static SearchAreaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SearchAreaItemBinding>inflateInternal(inflater, R.layout.search_area_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
