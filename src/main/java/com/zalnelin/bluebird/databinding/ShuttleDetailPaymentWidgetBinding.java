/*
 * Holds typed references to the twelve views of the shuttle_detail_payment_widget layout and
 * creates them through the data binding library. Both static inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's resource id, which builds the concrete
 * binding for that layout. That binding then calls the constructor with views it has already
 * found. The three-argument overload only supplies DataBindingUtil's default component before
 * delegating to the four-argument one.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.FieldGroupWidget;

public abstract class ShuttleDetailPaymentWidgetBinding extends ViewDataBinding {
   public final TextView amountUI;
   public final Barrier barrierChevron;
   public final ImageView chevronCollapseUI;
   public final ImageView chevronExpandUI;
   public final ConstraintLayout containerTitleUI;
   public final View dividerUI;
   public final TextView headerUI;
   public final FieldGroupWidget itemsUI;
   public final LinearLayout lyPaymentName;
   public final ImageView paymentIconUI;
   public final TextView paymentNameUI;
   public final TextView titleUI;

   /**
    * Each view argument is stored in the field of the same name, so callers must pass them in this
    * exact parameter order. _localFieldCount is forwarded to ViewDataBinding as the number of
    * observable fields to track; the implementation in this package passes 0.
    */
   public ShuttleDetailPaymentWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountUI, Barrier barrierChevron, ImageView chevronCollapseUI, ImageView chevronExpandUI, ConstraintLayout containerTitleUI, View dividerUI, TextView headerUI, FieldGroupWidget itemsUI, LinearLayout lyPaymentName, ImageView paymentIconUI, TextView paymentNameUI, TextView titleUI) {
      super(_bindingComponent, _root, _localFieldCount);
      this.amountUI = amountUI;
      this.barrierChevron = barrierChevron;
      this.chevronCollapseUI = chevronCollapseUI;
      this.chevronExpandUI = chevronExpandUI;
      this.containerTitleUI = containerTitleUI;
      this.dividerUI = dividerUI;
      this.headerUI = headerUI;
      this.itemsUI = itemsUI;
      this.lyPaymentName = lyPaymentName;
      this.paymentIconUI = paymentIconUI;
      this.paymentNameUI = paymentNameUI;
      this.titleUI = titleUI;
   }

   /**
    * Passes the default binding component through to the four-argument overload.
    */
   public static ShuttleDetailPaymentWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static ShuttleDetailPaymentWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // inflateInternal is typed to return a ViewDataBinding, and the cast is valid only because
      // this layout id resolves to a subclass of this type. With attachToRoot true, the inflated
      // layout is added to root. With it false, root only supplies layout parameters.
      return (ShuttleDetailPaymentWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shuttle_detail_payment_widget, root, attachToRoot, component);
   }
}
