/*
 * Holds typed references to every view of the home_last_order_view layout so callers can fill them
 * without looking views up by id. The two static inflate methods build the view tree through
 * ViewDataBinding.inflateInternal, which returns a binding of this type for that layout. The views
 * come in two parallel sets, first and second. Each set has its own container, title container,
 * pickup and dropoff texts and icons, arrow icon, main icon and category-and-payment text. The
 * title, moreAction, chevron, divider and orderContainer views are shared by both sets.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

/**
 * Abstract, so the view references and the inflate entry points live here while dirty tracking and
 * rebinding are left to a subclass.
 */
public abstract class HomeLastOrderViewBinding extends ViewDataBinding {
  /**
   * The root view of the layout: the subclass passes the view at binding slot 0 here rather than a
   * view found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstCategoryAndPayment;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ConstraintLayout firstLastOrderContainer;

  @NonNull
  public final ImageView firstLocationArrowIcon;

  @NonNull
  public final TextView firstLocationDropoff;

  @NonNull
  public final ImageView firstLocationDropoffIcon;

  @NonNull
  public final TextView firstLocationPickup;

  @NonNull
  public final ImageView firstLocationPickupIcon;

  @NonNull
  public final ConstraintLayout firstLocationTitleContainer;

  @NonNull
  public final ImageView iconChevron;

  @NonNull
  public final TextView moreAction;

  @NonNull
  public final ConstraintLayout orderContainer;

  @NonNull
  public final TextView secondCategoryAndPayment;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ConstraintLayout secondLastOrderContainer;

  @NonNull
  public final ImageView secondLocationArrowIcon;

  @NonNull
  public final TextView secondLocationDropoff;

  @NonNull
  public final ImageView secondLocationDropoffIcon;

  @NonNull
  public final TextView secondLocationPickup;

  @NonNull
  public final ImageView secondLocationPickupIcon;

  @NonNull
  public final ConstraintLayout secondLocationTitleContainer;

  @NonNull
  public final TextView title;

  /**
   * The arguments arrive in alphabetical field order, not layout order, so a caller must match
   * them by name and type. _localFieldCount goes to ViewDataBinding, which sizes its
   * observable-field listener slots from it.
   */
  public HomeLastOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View divider, TextView firstCategoryAndPayment,
      ImageView firstIcon, ConstraintLayout firstLastOrderContainer,
      ImageView firstLocationArrowIcon, TextView firstLocationDropoff,
      ImageView firstLocationDropoffIcon, TextView firstLocationPickup,
      ImageView firstLocationPickupIcon, ConstraintLayout firstLocationTitleContainer,
      ImageView iconChevron, TextView moreAction, ConstraintLayout orderContainer,
      TextView secondCategoryAndPayment, ImageView secondIcon,
      ConstraintLayout secondLastOrderContainer, ImageView secondLocationArrowIcon,
      TextView secondLocationDropoff, ImageView secondLocationDropoffIcon,
      TextView secondLocationPickup, ImageView secondLocationPickupIcon,
      ConstraintLayout secondLocationTitleContainer, TextView title) {
    // Java requires the superclass call first, so the final fields are assigned only after
    // ViewDataBinding has set up the root and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.firstCategoryAndPayment = firstCategoryAndPayment;
    this.firstIcon = firstIcon;
    this.firstLastOrderContainer = firstLastOrderContainer;
    this.firstLocationArrowIcon = firstLocationArrowIcon;
    this.firstLocationDropoff = firstLocationDropoff;
    this.firstLocationDropoffIcon = firstLocationDropoffIcon;
    this.firstLocationPickup = firstLocationPickup;
    this.firstLocationPickupIcon = firstLocationPickupIcon;
    this.firstLocationTitleContainer = firstLocationTitleContainer;
    this.iconChevron = iconChevron;
    this.moreAction = moreAction;
    this.orderContainer = orderContainer;
    this.secondCategoryAndPayment = secondCategoryAndPayment;
    this.secondIcon = secondIcon;
    this.secondLastOrderContainer = secondLastOrderContainer;
    this.secondLocationArrowIcon = secondLocationArrowIcon;
    this.secondLocationDropoff = secondLocationDropoff;
    this.secondLocationDropoffIcon = secondLocationDropoffIcon;
    this.secondLocationPickup = secondLocationPickup;
    this.secondLocationPickupIcon = secondLocationPickupIcon;
    this.secondLocationTitleContainer = secondLocationTitleContainer;
    this.title = title;
  }

  /**
   * This form is for callers with no DataBindingComponent of their own. With a null root,
   * attachToRoot has no parent to attach to.
   */
  @NonNull
  public static HomeLastOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root. With it false, root only supplies layout
   * parameters, as with LayoutInflater. component is passed through untyped.
   */
  @NonNull
  public static HomeLastOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type; inflateInternal does the inflating and
    // creates the binding.
    return ViewDataBinding.<HomeLastOrderViewBinding>inflateInternal(inflater, R.layout.home_last_order_view, root, attachToRoot, component);
  }
}
