package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ModalSustainabilityFundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final View dashLine;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout lyHowToWork;

  @NonNull
  public final SwitchCompat switchFund;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toggleLayout;

  @NonNull
  public final TextView tvFundAmount;

  @NonNull
  public final TextView tvFundAmountTrip;

  /**
   * Stores each view exactly as passed; a subclass must follow this parameter order, not the
   * layout order, and _localFieldCount goes straight to ViewDataBinding.
   */
  public ModalSustainabilityFundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView background, Button btnClose, View dashLine,
      TextView description, ImageView icon, ConstraintLayout layoutContent,
      LinearLayout layoutInfo, LinearLayout lyHowToWork, SwitchCompat switchFund, TextView title,
      ConstraintLayout toggleLayout, TextView tvFundAmount, TextView tvFundAmountTrip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnClose = btnClose;
    this.dashLine = dashLine;
    this.description = description;
    this.icon = icon;
    this.layoutContent = layoutContent;
    this.layoutInfo = layoutInfo;
    this.lyHowToWork = lyHowToWork;
    this.switchFund = switchFund;
    this.title = title;
    this.toggleLayout = toggleLayout;
    this.tvFundAmount = tvFundAmount;
    this.tvFundAmountTrip = tvFundAmountTrip;
  }

  /**
   * DataBindingUtil.getDefaultComponent returns null unless one has been set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ModalSustainabilityFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; the cast assumes the layout
   * resolves to a binding of this type.
   */
  @NonNull
  public static ModalSustainabilityFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return (ModalSustainabilityFundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.modal_sustainability_fund, root, attachToRoot, component);
  }
}
