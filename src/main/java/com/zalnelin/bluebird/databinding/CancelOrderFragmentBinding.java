/*
 * Declares the typed views of the cancel order screen and a reference to its CancelOrderViewModel.
 * The constructor stores thirteen views passed in by the subclass. setViewModel is left to the
 * subclass, and getViewModel returns whatever it stored, or null before any call.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zalnelin.bluebird.ui.pages.cancelorder.CancelOrderViewModel;
import com.zalnelin.bluebird.ui.widgets.BannerInfoWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class CancelOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BannerInfoWidget bannerInfoWidget;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ConstraintLayout clCancelFee;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * FlexboxLayout comes from Google's flexbox library, so the view at this id must be of that type
   * or the subclass's cast fails.
   */
  @NonNull
  public final FlexboxLayout flComponents;

  @NonNull
  public final ImageView imageNeedHelp;

  @NonNull
  public final ImageView ivCancelInfoIcon;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final TextView tvCancelDetail;

  @NonNull
  public final TextView tvCancelInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is public and not final. The subclass's setViewModel writes it and getViewModel
   * reads it, and it stays null until set.
   */
  public CancelOrderViewModel mViewModel;

  /**
   * Parameters follow field-name order, and the subclass must pass views in exactly this order.
   * Several share a type, so swapping two of them would still compile but bind the wrong view.
   */
  public CancelOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerInfoWidget bannerInfoWidget, Button btnBack, Button btnSend,
      ConstraintLayout clCancelFee, ConstraintLayout clInfo, FlexboxLayout flComponents,
      ImageView imageNeedHelp, ImageView ivCancelInfoIcon, TextView reasonTitle,
      ToolbarWidget toolbar, TextView tvCancelDetail, TextView tvCancelInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerInfoWidget = bannerInfoWidget;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.clCancelFee = clCancelFee;
    this.clInfo = clInfo;
    this.flComponents = flComponents;
    this.imageNeedHelp = imageNeedHelp;
    this.ivCancelInfoIcon = ivCancelInfoIcon;
    this.reasonTitle = reasonTitle;
    this.toolbar = toolbar;
    this.tvCancelDetail = tvCancelDetail;
    this.tvCancelInfo = tvCancelInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * In the implementation below, a setVariable call with BR.viewModel is routed here.
   */
  public abstract void setViewModel(@Nullable CancelOrderViewModel viewModel);

  @Nullable
  public CancelOrderViewModel getViewModel() {
    // The stored reference is returned without a check, so it may be null.
    return mViewModel;
  }
}
