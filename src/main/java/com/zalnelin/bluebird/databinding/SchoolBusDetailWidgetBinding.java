/*
 * Declares the typed view handles for the school_bus_detail_widget layout and the static entry
 * points that inflate it. Both inflate overloads end in ViewDataBinding.inflateInternal, and the
 * three-argument one uses DataBindingUtil's default component. The concrete subclass locates each
 * view and hands them to the constructor, which stores them in final fields. The layout declares
 * no bound variables, so this class offers only view access and no setters.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.NeedHelpWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusChildCardWidget;
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusDriverWidget;
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusProgressListWidget;
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusTripStateWidget;

public abstract class SchoolBusDetailWidgetBinding extends ViewDataBinding {
  /**
   * Each view field is final, set once in the constructor, and annotated as never null for
   * callers.
   */
  @NonNull
  public final ConstraintLayout actionContainer;

  /**
   * The field name is kept as spelled, because it mirrors the view id R.id.btnOpenCalender used by
   * the subclass's id map.
   */
  @NonNull
  public final Button btnOpenCalender;

  /**
   * A custom widget class, stored with its own type so callers can use its methods without
   * casting.
   */
  @NonNull
  public final SchoolBusChildCardWidget childCardWidget;

  /**
   * This TextView and childTotalDuration share a type, so a caller that swaps them in the
   * constructor still compiles and shows each text in the other's place.
   */
  @NonNull
  public final TextView childStatus;

  @NonNull
  public final TextView childTotalDuration;

  /**
   * containerChild and containerDriver are both ConstraintLayouts and are open to the same silent
   * swap in the constructor.
   */
  @NonNull
  public final ConstraintLayout containerChild;

  @NonNull
  public final ConstraintLayout containerDriver;

  @NonNull
  public final SchoolBusDriverWidget driverBadgeWidget;

  @NonNull
  public final TextView driverDate;

  @NonNull
  public final ImageView driverDateInfo;

  @NonNull
  public final TextView driverStatus;

  @NonNull
  public final NeedHelpWidget needHelpWidget;

  @NonNull
  public final SchoolBusProgressListWidget schoolBusProgressListWidget;

  /**
   * The ScrollView is kept as its own type so callers can control scrolling without casting.
   */
  @NonNull
  public final ScrollView scrollableBody;

  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final SchoolBusTripStateWidget tripState;

  /**
   * vSeparator and vToolbarSeparator are typed as plain View, so any view type in the layout fits
   * these slots.
   */
  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vToolbarSeparator;

  /**
   * Parameters come in alphabetical order, matching the fields, and not the order of views in the
   * layout; _localFieldCount tells the base class how many observable slots to prepare.
   */
  public SchoolBusDetailWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionContainer, Button btnOpenCalender,
      SchoolBusChildCardWidget childCardWidget, TextView childStatus, TextView childTotalDuration,
      ConstraintLayout containerChild, ConstraintLayout containerDriver,
      SchoolBusDriverWidget driverBadgeWidget, TextView driverDate, ImageView driverDateInfo,
      TextView driverStatus, NeedHelpWidget needHelpWidget,
      SchoolBusProgressListWidget schoolBusProgressListWidget, ScrollView scrollableBody,
      ToolbarWidget toolbar, SchoolBusTripStateWidget tripState, View vSeparator,
      View vToolbarSeparator) {
    // The base constructor must run first, before any field of this class is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.btnOpenCalender = btnOpenCalender;
    this.childCardWidget = childCardWidget;
    this.childStatus = childStatus;
    this.childTotalDuration = childTotalDuration;
    this.containerChild = containerChild;
    this.containerDriver = containerDriver;
    this.driverBadgeWidget = driverBadgeWidget;
    this.driverDate = driverDate;
    this.driverDateInfo = driverDateInfo;
    this.driverStatus = driverStatus;
    this.needHelpWidget = needHelpWidget;
    this.schoolBusProgressListWidget = schoolBusProgressListWidget;
    this.scrollableBody = scrollableBody;
    this.toolbar = toolbar;
    this.tripState = tripState;
    this.vSeparator = vSeparator;
    this.vToolbarSeparator = vToolbarSeparator;
  }

  /**
   * Convenience overload for callers that do not supply a binding component.
   */
  @NonNull
  public static SchoolBusDetailWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The call below passes the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; root and attachToRoot act as in LayoutInflater.inflate, so with
   * attachToRoot false the root only supplies layout parameters.
   */
  @NonNull
  public static SchoolBusDetailWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so this method always builds this layout's binding type.
    return ViewDataBinding.<SchoolBusDetailWidgetBinding>inflateInternal(inflater, R.layout.school_bus_detail_widget, root, attachToRoot, component);
  }
}
