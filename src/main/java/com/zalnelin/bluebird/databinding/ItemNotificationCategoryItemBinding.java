/*
 * Exposes the eleven views of a notification-category entry row as final fields, including two
 * constraint barriers, a Lottie animation view and a Material switch. It inflates
 * R.layout.item_notification_category_item through two overloads. The three-argument form supplies
 * DataBindingUtil's default component and forwards to the four-argument form. That form leaves
 * view lookup and construction to ViewDataBinding.inflateInternal.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalnelin.bluebird.R;

public abstract class ItemNotificationCategoryItemBinding extends ViewDataBinding {
  /**
   * Barriers are held alongside the visible views because the layout gives them ids too: the id
   * table maps barrierBottom and barrierStart to slots 8 and 9.
   */
  public final Barrier barrierBottom;

  public final Barrier barrierStart;

  public final ConstraintLayout container;

  public final ImageView icon;

  public final ImageView imgChevron;

  public final ImageView imgWarning;

  public final LottieAnimationView lottie;

  public final View thinDivider;

  public final SwitchMaterial toggle;

  public final TextView tvName;

  public final TextView tvStatus;

  /**
   * Parameters run in alphabetical field order. The subclass must cast each array slot to the
   * matching type, for example slot 3 to SwitchMaterial for toggle.
   */
  public ItemNotificationCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierBottom, Barrier barrierStart,
      ConstraintLayout container, ImageView icon, ImageView imgChevron, ImageView imgWarning,
      LottieAnimationView lottie, View thinDivider, SwitchMaterial toggle, TextView tvName,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBottom = barrierBottom;
    this.barrierStart = barrierStart;
    this.container = container;
    this.icon = icon;
    this.imgChevron = imgChevron;
    this.imgWarning = imgWarning;
    this.lottie = lottie;
    this.thinDivider = thinDivider;
    this.toggle = toggle;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  public static ItemNotificationCategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNotificationCategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemNotificationCategoryItemBinding>inflateInternal(inflater, R.layout.item_notification_category_item, root, attachToRoot, component);
  }
}
