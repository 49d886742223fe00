/*
 * Declares the e-voucher entry screen's binding, with typed references to its views plus the
 * screen's view model. The views are a toolbar, an instruction text and a help text, an info icon
 * and a submit button. It also holds layout containers and plain background, separator and spacer
 * views. The constructor stores each view once in field order. setViewModel is left to a subclass,
 * and getViewModel returns whatever was stored.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.addevoucher.AddEVoucherViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class AddEvoucherFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout actionContainer;

  public final Button btnSubmit;

  public final ConstraintLayout btnWhatIsEcv;

  public final ConstraintLayout container;

  /**
   * Typed only as View, so any widget-specific method needs a cast.
   */
  public final View itvEcvCode;

  public final ImageView ivInfoIcon;

  public final ToolbarWidget toolbar;

  public final TextView tvInstruction;

  public final TextView tvWhatIsEcv;

  public final View vSection1Bg;

  public final View vSection2Bg;

  public final View vSeparator;

  public final View vSpacer;

  /**
   * Null until set. getViewModel returns it unchanged.
   */
  public AddEVoucherViewModel mViewModel;

  /**
   * Argument order must match field order. Three ConstraintLayouts and five plain Views share
   * types, so swapped arguments compile without error.
   */
  public AddEvoucherFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionContainer, Button btnSubmit, ConstraintLayout btnWhatIsEcv,
      ConstraintLayout container, View itvEcvCode, ImageView ivInfoIcon, ToolbarWidget toolbar,
      TextView tvInstruction, TextView tvWhatIsEcv, View vSection1Bg, View vSection2Bg,
      View vSeparator, View vSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.btnSubmit = btnSubmit;
    this.btnWhatIsEcv = btnWhatIsEcv;
    this.container = container;
    this.itvEcvCode = itvEcvCode;
    this.ivInfoIcon = ivInfoIcon;
    this.toolbar = toolbar;
    this.tvInstruction = tvInstruction;
    this.tvWhatIsEcv = tvWhatIsEcv;
    this.vSection1Bg = vSection1Bg;
    this.vSection2Bg = vSection2Bg;
    this.vSeparator = vSeparator;
    this.vSpacer = vSpacer;
  }

  public abstract void setViewModel(AddEVoucherViewModel viewModel);

  @Nullable
  public AddEVoucherViewModel getViewModel() {
    return mViewModel;
  }
}
