/*
 * Holds typed references to four views: a title, a description, a right-arrow icon and their
 * ConstraintLayout container. The constructor stores them as given, after ViewDataBinding has set
 * up the root and component. No inflate methods are declared, so every instance comes from a
 * subclass that passes in views it has already found.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeQuickOrderViewOldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconArrowRight;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout widgetContainer;

  /**
   * Arguments follow alphabetical field order, so iconArrowRight comes first and widgetContainer
   * last.
   */
  public HomeQuickOrderViewOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconArrowRight, TextView tvDescription, TextView tvTitle,
      ConstraintLayout widgetContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconArrowRight = iconArrowRight;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.widgetContainer = widgetContainer;
  }
}
