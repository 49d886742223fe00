/*
 * Holds typed references to the five views of the account_action_bar_widget layout and provides
 * static inflate methods that build the binding from that layout. A subclass supplies every view
 * through the constructor, and each one lands in a final field that stays fixed for the binding's
 * life. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.account_action_bar_widget.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class AccountActionBarWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final CardView clContainer;

  @NonNull
  public final TextView widgetDescription;

  @NonNull
  public final ImageView widgetIcon;

  @NonNull
  public final TextView widgetTitle;

  /**
   * Passes the component, root and local field count up to ViewDataBinding and stores each view as
   * given. Views must arrive in this parameter order: the two ImageViews and the two TextViews
   * could be swapped without a type error.
   */
  public AccountActionBarWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, CardView clContainer, TextView widgetDescription, ImageView widgetIcon,
      TextView widgetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.clContainer = clContainer;
    this.widgetDescription = widgetDescription;
    this.widgetIcon = widgetIcon;
    this.widgetTitle = widgetTitle;
  }

  /**
   * Inflates with the default component.
   */
  @NonNull
  public static AccountActionBarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so a caller with no custom binding component
    // can still inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountActionBarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountActionBarWidgetBinding>inflateInternal(inflater, R.layout.account_action_bar_widget, root, attachToRoot, component);
  }
}
