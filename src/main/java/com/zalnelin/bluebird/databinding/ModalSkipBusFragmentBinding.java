/*
 * Base binding for the skip-bus modal. It keeps final references to the skip and cancel buttons,
 * the checkbox and detail rows, two icons, the name and class texts, and a TimeSchoolBusWidget,
 * plus a bindable view-model field. Both inflate overloads resolve the modal's layout through
 * inflateInternal with the default binding component. The one-argument form inflates with no
 * parent and no attachment.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.modalskipbus.ModalSkipBusViewModel;
import com.zalnelin.bluebird.ui.widgets.timeschoolbuswidget.TimeSchoolBusWidget;

public abstract class ModalSkipBusFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelSkip;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final CheckBox checkboxSkip;

  @NonNull
  public final LinearLayout containerCheckBox;

  @NonNull
  public final LinearLayout containerDetail;

  @NonNull
  public final ImageView iconDetail;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final TimeSchoolBusWidget timeSchoolWidget;

  @NonNull
  public final TextView tvCheckboxSkip;

  @NonNull
  public final TextView tvClassAndSchool;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by the subclass setter, which also flags a rebind. executeBindings reads the widget
   * parameter from it.
   */
  @Bindable
  public ModalSkipBusViewModel mViewModelBinding;

  public ModalSkipBusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelSkip, Button btnSkip, CheckBox checkboxSkip, LinearLayout containerCheckBox,
      LinearLayout containerDetail, ImageView iconDetail, ImageView imvIcon,
      TimeSchoolBusWidget timeSchoolWidget, TextView tvCheckboxSkip, TextView tvClassAndSchool,
      TextView tvName, TextView tvTitle) {
    // The observed-field count goes to ViewDataBinding first. The subclass passes 1 because it
    // observes one LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelSkip = btnCancelSkip;
    this.btnSkip = btnSkip;
    this.checkboxSkip = checkboxSkip;
    this.containerCheckBox = containerCheckBox;
    this.containerDetail = containerDetail;
    this.iconDetail = iconDetail;
    this.imvIcon = imvIcon;
    this.timeSchoolWidget = timeSchoolWidget;
    this.tvCheckboxSkip = tvCheckboxSkip;
    this.tvClassAndSchool = tvClassAndSchool;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModelBinding(@Nullable ModalSkipBusViewModel viewModelBinding);

  @Nullable
  public ModalSkipBusViewModel getViewModelBinding() {
    return mViewModelBinding;
  }

  @NonNull
  public static ModalSkipBusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root and attachToRoot given pass through to inflateInternal unchanged, and the default
    // component is fetched from DataBindingUtil at call time.
    return ViewDataBinding.<ModalSkipBusFragmentBinding>inflateInternal(inflater, R.layout.modal_skip_bus_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModalSkipBusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated view comes back detached, and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }
}
