/*
 * Holds typed references to the fifteen id-tagged views of the street hailing info screen: a
 * ToolbarWidget, a NestedScrollView container, header and service images, a LottieAnimationView,
 * several status and title texts, a how-it-works title with two linear layouts, a terms text, and
 * an action area with a back Button. It also carries a nullable StreetHailingInfoViewModel that
 * subclasses store through the abstract setter. All view fields are final and filled once by the
 * constructor.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnelin.bluebird.ui.pages.streethailinginfo.StreetHailingInfoViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class StreetHailingInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final ImageView bgService;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LinearLayout howToWorkContain;

  @NonNull
  public final LinearLayout howToWorkContent;

  @NonNull
  public final TextView howToWorkTitle;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LottieAnimationView imgStreetHailing;

  @NonNull
  public final TextView termsAndConditionText;

  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final ConstraintLayout topContent;

  @NonNull
  public final TextView tvOnTheWay;

  @NonNull
  public final TextView tvStreetHailingTitle;

  @NonNull
  public final TextView tvWaitingProgress;

  @Bindable
  public StreetHailingInfoViewModel mViewModelBinding;

  /**
   * The fifteen views are stored by position after the base constructor receives the component,
   * root and local field count. Several arguments share a type, such as the two LinearLayouts and
   * the five TextViews, so reordering them would still compile but wire the wrong view.
   */
  public StreetHailingInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionContainer, ImageView bgService, Button btnBack,
      NestedScrollView container, LinearLayout howToWorkContain, LinearLayout howToWorkContent,
      TextView howToWorkTitle, ImageView imgHeader, LottieAnimationView imgStreetHailing,
      TextView termsAndConditionText, ToolbarWidget toolbar, ConstraintLayout topContent,
      TextView tvOnTheWay, TextView tvStreetHailingTitle, TextView tvWaitingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.bgService = bgService;
    this.btnBack = btnBack;
    this.container = container;
    this.howToWorkContain = howToWorkContain;
    this.howToWorkContent = howToWorkContent;
    this.howToWorkTitle = howToWorkTitle;
    this.imgHeader = imgHeader;
    this.imgStreetHailing = imgStreetHailing;
    this.termsAndConditionText = termsAndConditionText;
    this.toolbar = toolbar;
    this.topContent = topContent;
    this.tvOnTheWay = tvOnTheWay;
    this.tvStreetHailingTitle = tvStreetHailingTitle;
    this.tvWaitingProgress = tvWaitingProgress;
  }

  public abstract void setViewModelBinding(@Nullable StreetHailingInfoViewModel viewModelBinding);

  /**
   * Returns whatever the setter last stored, or null if nothing was set.
   */
  @Nullable
  public StreetHailingInfoViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
