/*
 * Declares the views of a sub-area list row as public final fields and inflates the row from
 * R.layout.search_subarea_item. The row has title and description texts inside a content
 * container, an action button inside its own container, a thin divider and a root
 * ConstraintLayout. Unlike the search place row, it has no icon, shimmer or sub-item list.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class SearchSubareaItemBinding extends ViewDataBinding {
  public final ImageView actionButton;

  public final ConstraintLayout actionButtonContainer;

  public final ConstraintLayout clContainer;

  public final ConstraintLayout contentContainer;

  public final TextView description;

  public final ConstraintLayout itemRow;

  public final View thinDivider;

  public final TextView title;

  public SearchSubareaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionButton, ConstraintLayout actionButtonContainer,
      ConstraintLayout clContainer, ConstraintLayout contentContainer, TextView description,
      ConstraintLayout itemRow, View thinDivider, TextView title) {
    // References are stored as passed; the subclass casts them from its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionButtonContainer = actionButtonContainer;
    this.clContainer = clContainer;
    this.contentContainer = contentContainer;
    this.description = description;
    this.itemRow = itemRow;
    this.thinDivider = thinDivider;
    this.title = title;
  }

  /**
   * Uses the default component. root may be null only when attachToRoot is false.
   */
  public static SearchSubareaItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight through; the shorter overload supplies the default one.
   */
  public static SearchSubareaItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated row is also added to root; the returned binding is
    // typed as SearchSubareaItemBinding.
    return ViewDataBinding.<SearchSubareaItemBinding>inflateInternal(inflater, R.layout.search_subarea_item, root, attachToRoot, component);
  }
}
