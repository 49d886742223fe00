/*
 * Gives direct access to the single RecyclerView in the shuttle_confirmation_trip_detail_widget
 * layout, and inflates that layout into a binding whose concrete subclass supplies the view.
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
 * Views of the shuttle_confirmation_trip_detail_widget layout.
 */
public abstract class ShuttleConfirmationTripDetailWidgetBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Receives the RecyclerView already found by the subclass and keeps no other state.
   */
  protected ShuttleConfirmationTripDetailWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ShuttleConfirmationTripDetailWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates shuttle_confirmation_trip_detail_widget with the default binding component; the
    // base class picks the implementation registered for that layout.
    return ViewDataBinding.<ShuttleConfirmationTripDetailWidgetBinding>inflateInternal(inflater, R.layout.shuttle_confirmation_trip_detail_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
