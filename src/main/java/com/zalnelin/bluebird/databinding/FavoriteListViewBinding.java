/*
 * Abstract binding for the favorite_list_view layout. It exposes the clContainer ConstraintLayout
 * and the rvFavoriteList RecyclerView as non-null final fields, both set by the constructor. The
 * static inflate builds the layout through the default component and returns its binding.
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
 * Views of the favorite_list_view layout.
 */
public abstract class FavoriteListViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFavoriteList;

  /**
   * Both views are taken as given and stored in the final fields; the fields cannot be reassigned
   * after construction.
   */
  protected FavoriteListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clContainer,
      androidx.recyclerview.widget.RecyclerView rvFavoriteList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.rvFavoriteList = rvFavoriteList;
  }

  @NonNull
  public static FavoriteListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates R.layout.favorite_list_view with the given parent and attach flag
    // and returns the binding for the new view tree.
    return ViewDataBinding.<FavoriteListViewBinding>inflateInternal(inflater, R.layout.favorite_list_view, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
