/*
 * Holds typed references to the views of the search_subplace_item layout and creates instances by
 * inflating that layout. Callers use inflate, which hands the layout id to
 * ViewDataBinding.inflateInternal; the concrete subclass that comes back fills the final fields
 * through the constructor, so each field is set once and never reassigned. The three-argument
 * inflate only adds the default component before delegating to the four-argument one.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

/**
 * Abstract: instances come from inflate, and the subclass supplies the view references to the
 * constructor.
 */
public abstract class SearchSubplaceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookmarkButton;

  @NonNull
  public final ConstraintLayout bookmarkButtonContainer;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout itemRow;

  @NonNull
  public final View thinDivider;

  @NonNull
  public final TextView title;

  /**
   * Stores the views passed in by the subclass; SearchSubplaceItemBindingImpl passes 0 for
   * _localFieldCount because this binding observes no fields.
   */
  public SearchSubplaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookmarkButton, ConstraintLayout bookmarkButtonContainer,
      ConstraintLayout clContainer, ConstraintLayout contentContainer, TextView description,
      ConstraintLayout itemRow, View thinDivider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkButton = bookmarkButton;
    this.bookmarkButtonContainer = bookmarkButtonContainer;
    this.clContainer = clContainer;
    this.contentContainer = contentContainer;
    this.description = description;
    this.itemRow = itemRow;
    this.thinDivider = thinDivider;
    this.title = title;
  }

  @NonNull
  public static SearchSubplaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with attachToRoot false gives a detached view; with a non-null root and
   * attachToRoot true, the inflated view is added to root under the usual LayoutInflater rules.
   */
  @NonNull
  public static SearchSubplaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchSubplaceItemBinding>inflateInternal(inflater, R.layout.search_subplace_item, root, attachToRoot, component);
  }
}
