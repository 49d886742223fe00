/*
 * Declares typed, final view fields for the favorite-location layout, plus static inflate methods
 * that build a binding for it. The constructor assigns each field once from the views the subclass
 * passes in. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.home_favorite_location_view, which returns the binding registered for that layout.
 */
package com.zalnelin.bluebird.databinding;

import android.annotation.SuppressLint;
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
import com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidget;

public abstract class HomeFavoriteLocationViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout emptyListWidget;

  @NonNull
  public final FavoriteListWidget favoriteListWidget;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The subclass passes 0 because nothing
   * in this layout is observed.
   */
  public HomeFavoriteLocationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout emptyListWidget,
      FavoriteListWidget favoriteListWidget, ImageView ivEmpty, TextView title, View topDivider,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyListWidget = emptyListWidget;
    this.favoriteListWidget = favoriteListWidget;
    this.ivEmpty = ivEmpty;
    this.title = title;
    this.topDivider = topDivider;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters, and the returned binding's
   * root is not added to it.
   */
  @NonNull
  public static HomeFavoriteLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload inflates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of inflateInternal is cast to this type, so the layout must map to a subclass of
   * this class. The component may be null.
   */
  @NonNull
  @SuppressLint("UnsafeOptInUsageError")
  public static HomeFavoriteLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_favorite_location_view, root, attachToRoot, component);
  }
}
