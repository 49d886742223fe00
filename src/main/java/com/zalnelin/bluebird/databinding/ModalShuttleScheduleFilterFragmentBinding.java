/*
 * Base binding for the shuttle schedule filter sheet. It holds final references to the sheet
 * container, the service, sort and time sections, and the reset and apply buttons, all supplied
 * once by a subclass constructor. It also keeps a bindable view-model reference whose setter is
 * left to the subclass, while the getter here reads the shared field directly.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.zalnelin.bluebird.ui.pages.modalshuttleschedulefilter.ModalShuttleScheduleFilterViewModel;

public abstract class ModalShuttleScheduleFilterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomSheetContainer;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final FlexboxLayout flService;

  @NonNull
  public final RadioGroup rgSort;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final View serviceTypeBottomDivider;

  @NonNull
  public final View sortBottomDivider;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public ModalShuttleScheduleFilterViewModel mViewModelBinding;

  public ModalShuttleScheduleFilterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomSheetContainer, Button btnApply, Button btnReset,
      LinearLayout buttonView, NestedScrollView container, FlexboxLayout flService,
      RadioGroup rgSort, RecyclerView rvTime, View serviceTypeBottomDivider, View sortBottomDivider,
      TextView tvService, TextView tvSort, TextView tvTime, TextView tvTitle) {
    // The observed-field count goes to ViewDataBinding before the view fields are assigned. The
    // subclass must pass arguments in exactly this order: several share a type (five TextViews,
    // two Views, two Buttons), so a swap would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.buttonView = buttonView;
    this.container = container;
    this.flService = flService;
    this.rgSort = rgSort;
    this.rvTime = rvTime;
    this.serviceTypeBottomDivider = serviceTypeBottomDivider;
    this.sortBottomDivider = sortBottomDivider;
    this.tvService = tvService;
    this.tvSort = tvSort;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations decide whether storing the view model also triggers a rebind.
   */
  public abstract void setViewModelBinding(@Nullable ModalShuttleScheduleFilterViewModel viewModelBinding);

  @Nullable
  public ModalShuttleScheduleFilterViewModel getViewModelBinding() {
    // May be null until a view model has been set.
    return mViewModelBinding;
  }
}
