/*
 * Holds the five views of the notification-category layout as final fields and offers two inflate
 * entry points. The shorter one fills in the default binding component and delegates to the longer
 * one. That one inflates R.layout.item_notification_category and returns the binding that
 * ViewDataBinding builds for it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ItemNotificationCategoryBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final LinearLayout llItems;

  public final View thickDivider;

  public final TextView tvDescription;

  public final TextView tvTitle;

  /**
   * Only stores the views it is given; the concrete subclass decides which array slot feeds each
   * parameter.
   */
  public ItemNotificationCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearLayout llItems, View thickDivider, TextView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llItems = llItems;
    this.thickDivider = thickDivider;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public static ItemNotificationCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters, and a null root supplies neither.
   */
  public static ItemNotificationCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemNotificationCategoryBinding>inflateInternal(inflater, R.layout.item_notification_category, root, attachToRoot, component);
  }
}
