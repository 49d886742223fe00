/*
 * Holds the views of the subscription detail layout and the view model bound to it, with the
 * setter left to a subclass. The constructor passes the binding component, root and
 * observable-field count up to ViewDataBinding, then stores each view reference once, so callers
 * reach views through these fields instead of looking them up. The view model sits in a @Bindable
 * field that the getter reads. Writes go through the abstract setter so the subclass can mark the
 * binding dirty and schedule a rebind.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailViewModel;
import com.zalnelin.bluebird.ui.widgets.BottomInformationWidget;
import com.zalnelin.bluebird.ui.widgets.SubscriptionTopInfoWidget;
import com.zalnelin.bluebird.ui.widgets.ToastBoxWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class SubscriptionDetailFragmentBinding extends ViewDataBinding {
  /**
   * Current view model, null until the setter is called. Code should assign it through
   * setViewModelBinding, because writing the field directly skips the dirty flag and rebind that
   * the subclass performs.
   */
  @Bindable
  public SubscriptionDetailViewModel mViewModelBinding;

  @NonNull
  public final LinearLayout bottomActionContainer;

  @NonNull
  public final BottomInformationWidget bottomInformationWidget;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final RecyclerView rvBenefit;

  @NonNull
  public final View thinDivider;

  @NonNull
  public final ToastBoxWidget toastBoxWidget;

  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final SubscriptionTopInfoWidget topInfoWidget;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTermAndConditionTitle;

  @NonNull
  public final WebView webViewTnc;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for this binding.
   * Each view argument is stored unchanged, so the subclass must pass them in exactly this
   * parameter order.
   */
  public SubscriptionDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomActionContainer,
      BottomInformationWidget bottomInformationWidget, Button btnAction, Button btnPay,
      LinearLayout buttonContainer, NestedScrollView container, RecyclerView rvBenefit,
      View thinDivider, ToastBoxWidget toastBoxWidget, ToolbarWidget toolbar,
      SubscriptionTopInfoWidget topInfoWidget, TextView tvBenefit, TextView tvStatus,
      TextView tvTermAndConditionTitle, WebView webViewTnc) {
    // The superclass has to be set up before any field is assigned, since it owns the root view
    // and the observer slots the fields rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActionContainer = bottomActionContainer;
    this.bottomInformationWidget = bottomInformationWidget;
    this.btnAction = btnAction;
    this.btnPay = btnPay;
    this.buttonContainer = buttonContainer;
    this.container = container;
    this.rvBenefit = rvBenefit;
    this.thinDivider = thinDivider;
    this.toastBoxWidget = toastBoxWidget;
    this.toolbar = toolbar;
    this.topInfoWidget = topInfoWidget;
    this.tvBenefit = tvBenefit;
    this.tvStatus = tvStatus;
    this.tvTermAndConditionTitle = tvTermAndConditionTitle;
    this.webViewTnc = webViewTnc;
  }

  /**
   * Implementations decide how a new view model (or null) is stored and whether it triggers a
   * rebind.
   */
  public abstract void setViewModelBinding(@Nullable SubscriptionDetailViewModel viewModelBinding);

  /**
   * Returns the last value set, or null if none has been set, without triggering any binding work.
   */
  @Nullable
  public SubscriptionDetailViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
