/*
 * Holds typed references to the seven id-carrying views of the last_use_item layout, so callers
 * reach them without view lookups. A concrete subclass fills the fields once through the protected
 * constructor. The static inflate method builds an instance by inflating the layout through
 * ViewDataBinding.inflateInternal with the default binding component. No variable setters are
 * declared, so the binding only exposes views.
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
 * Views of the last_use_item layout.
 */
public abstract class LastUseItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bookmarkButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bookmarkButtonContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Each view argument is stored in its matching final field. The subclass passes them in the
   * order of its id table, and super receives the count of observed local fields.
   */
  protected LastUseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bookmarkButton,
      androidx.constraintlayout.widget.ConstraintLayout bookmarkButtonContainer,
      androidx.constraintlayout.widget.ConstraintLayout clContainer,
      android.widget.TextView description,
      android.widget.ImageView icon,
      com.facebook.shimmer.ShimmerFrameLayout shimmerContainer,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkButton = bookmarkButton;
    this.bookmarkButtonContainer = bookmarkButtonContainer;
    this.clContainer = clContainer;
    this.description = description;
    this.icon = icon;
    this.shimmerContainer = shimmerContainer;
    this.title = title;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with root null, nothing is
   * attached.
   */
  @NonNull
  public static LastUseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LastUseItemBinding>inflateInternal(inflater, R.layout.last_use_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
