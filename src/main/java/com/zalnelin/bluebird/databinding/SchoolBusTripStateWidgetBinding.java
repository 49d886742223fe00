/*
 * Exposes four views of one layout as final fields and offers inflate, which builds the layout and
 * its binding in a single call. The constructor is protected, so the concrete subclass supplies
 * the views in order after locating them in the inflated tree.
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
 * Views of the school_bus_trip_state_widget layout.
 */
public abstract class SchoolBusTripStateWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnDetailTrip;

  @NonNull
  public final android.widget.ImageView imvGenericEmpty;

  @NonNull
  public final android.widget.TextView tvSubtitleEmptyState;

  @NonNull
  public final android.widget.TextView tvTitleEmptyState;

  /**
   * Each view argument is stored without checks. The four must arrive in the declared order,
   * because two of them are TextViews that the compiler cannot tell apart.
   */
  protected SchoolBusTripStateWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnDetailTrip,
      android.widget.ImageView imvGenericEmpty,
      android.widget.TextView tvSubtitleEmptyState,
      android.widget.TextView tvTitleEmptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetailTrip = btnDetailTrip;
    this.imvGenericEmpty = imvGenericEmpty;
    this.tvSubtitleEmptyState = tvSubtitleEmptyState;
    this.tvTitleEmptyState = tvTitleEmptyState;
  }

  /**
   * Inflates the layout through the data binding library using the default binding component. With
   * attachToRoot true the new view is added to root; root may be null when the view is only built
   * for later attachment.
   */
  @NonNull
  public static SchoolBusTripStateWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SchoolBusTripStateWidgetBinding>inflateInternal(inflater, R.layout.school_bus_trip_state_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
