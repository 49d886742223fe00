/*
 * Keeps seven views of one layout as final fields, among them a RecyclerView and two
 * ConstraintLayout groups, and inflates the layout into a bound instance on request. A concrete
 * subclass supplies the views to the protected constructor, so every field is set once and never
 * reassigned.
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
 * Views of the search_area_widget layout.
 */
public abstract class SearchAreaWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnLocationSelectDepartureFirst;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emptyView;

  @NonNull
  public final android.widget.ImageView imvLocationSelectDepartureFirst;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout selectDepartureFirstView;

  @NonNull
  public final android.widget.TextView tvTextLocationSelectDepartureFirst;

  @NonNull
  public final android.widget.TextView tvTitleLocationSelectDepartureFirst;

  /**
   * Seven views in fixed order. emptyView and selectDepartureFirstView are both ConstraintLayouts,
   * and the last two are both TextViews, so argument order rather than type decides which view
   * each field gets.
   */
  protected SearchAreaWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnLocationSelectDepartureFirst,
      androidx.constraintlayout.widget.ConstraintLayout emptyView,
      android.widget.ImageView imvLocationSelectDepartureFirst,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.constraintlayout.widget.ConstraintLayout selectDepartureFirstView,
      android.widget.TextView tvTextLocationSelectDepartureFirst,
      android.widget.TextView tvTitleLocationSelectDepartureFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocationSelectDepartureFirst = btnLocationSelectDepartureFirst;
    this.emptyView = emptyView;
    this.imvLocationSelectDepartureFirst = imvLocationSelectDepartureFirst;
    this.recyclerView = recyclerView;
    this.selectDepartureFirstView = selectDepartureFirstView;
    this.tvTextLocationSelectDepartureFirst = tvTextLocationSelectDepartureFirst;
    this.tvTitleLocationSelectDepartureFirst = tvTitleLocationSelectDepartureFirst;
  }

  /**
   * Inflates the layout and its binding together, using the default component held by
   * DataBindingUtil. attachToRoot keeps its LayoutInflater meaning: the result is added to root
   * only when it is true.
   */
  @NonNull
  public static SearchAreaWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SearchAreaWidgetBinding>inflateInternal(inflater, R.layout.search_area_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
