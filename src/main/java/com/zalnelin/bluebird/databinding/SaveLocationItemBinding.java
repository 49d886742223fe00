/*
 * Holds typed references to the views of the save_location_item layout and inflates that layout
 * into an instance of this type. The ten view fields are set once in the constructor, in the order
 * the subclass passes them, and never change afterwards, so callers read views straight from the
 * fields instead of looking them up. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.save_location_item, which builds the view tree and returns the concrete binding
 * for it.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;

public abstract class SaveLocationItemBinding extends ViewDataBinding {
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
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout itemRow;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final View thinDivider;

  @NonNull
  public final TextView title;

  /**
   * The first three arguments go to ViewDataBinding; the rest must match the field order exactly,
   * because the subclass passes already cast views by position, and a swapped pair of same-typed
   * views would still compile but point the fields at the wrong widgets.
   */
  public SaveLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookmarkButton, ConstraintLayout bookmarkButtonContainer,
      ConstraintLayout clContainer, ConstraintLayout contentContainer, TextView description,
      ImageView icon, ConstraintLayout itemRow, ShimmerFrameLayout shimmerContainer,
      View thinDivider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkButton = bookmarkButton;
    this.bookmarkButtonContainer = bookmarkButtonContainer;
    this.clContainer = clContainer;
    this.contentContainer = contentContainer;
    this.description = description;
    this.icon = icon;
    this.itemRow = itemRow;
    this.shimmerContainer = shimmerContainer;
    this.thinDivider = thinDivider;
    this.title = title;
  }

  /**
   * Passes the default binding component. root may be null, in which case the inflated view is
   * not attached anywhere.
   */
  @NonNull
  public static SaveLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through to inflateInternal unchanged and may be null; as with
   * LayoutInflater.inflate, attachToRoot only has an effect when root is non-null.
   */
  @NonNull
  public static SaveLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SaveLocationItemBinding>inflateInternal(inflater, R.layout.save_location_item, root, attachToRoot, component);
  }
}
