/*
 * Holds direct references to the five id-bearing views of the maintenance_fragment layout: the
 * container, the two action buttons and the two date texts. Fragment code can use them without
 * calling findViewById. The references are final and set once by the constructor, which receives
 * them from the concrete subclass after it maps the inflated tree.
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
 * Views of the maintenance_fragment layout.
 */
public abstract class MaintenanceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainView;

  @NonNull
  public final android.widget.Button btnLeftAction;

  @NonNull
  public final android.widget.Button btnRightAction;

  @NonNull
  public final android.widget.TextView tvEndDate;

  @NonNull
  public final android.widget.TextView tvStartDate;

  /**
   * Views arrive in the same order as the fields. Both buttons and both texts share a type, so
   * swapping two arguments still compiles but wires the wrong view to a field.
   */
  protected MaintenanceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout mainView,
      android.widget.Button btnLeftAction,
      android.widget.Button btnRightAction,
      android.widget.TextView tvEndDate,
      android.widget.TextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
    this.btnLeftAction = btnLeftAction;
    this.btnRightAction = btnRightAction;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }
}
