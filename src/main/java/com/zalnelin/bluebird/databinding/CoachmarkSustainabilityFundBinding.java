/*
 * Holds typed references to the six views of the coachmark sustainability fund layout and offers
 * two ways to inflate it. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.coachmark_sustainability_fund. That call inflates the layout and returns the concrete
 * binding, whose constructor fills these fields. The three-argument form only supplies
 * DataBindingUtil's default component.
 */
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class CoachmarkSustainabilityFundBinding extends ViewDataBinding {
  public final Button btnPrimaryCoachMark;

  public final Button btnSecondaryCoachMark;

  public final LinearLayout containerCoachMarkCorporate;

  public final ImageView iconHand;

  public final ImageView imgArrowRightBottom;

  public final TextView tvTitleCoachMark;

  /**
   * Receives views already located by the subclass; _localFieldCount goes to ViewDataBinding,
   * which sizes its observed-field tracking from it.
   */
  public CoachmarkSustainabilityFundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPrimaryCoachMark, Button btnSecondaryCoachMark,
      LinearLayout containerCoachMarkCorporate, ImageView iconHand, ImageView imgArrowRightBottom,
      TextView tvTitleCoachMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimaryCoachMark = btnPrimaryCoachMark;
    this.btnSecondaryCoachMark = btnSecondaryCoachMark;
    this.containerCoachMarkCorporate = containerCoachMarkCorporate;
    this.iconHand = iconHand;
    this.imgArrowRightBottom = imgArrowRightBottom;
    this.tvTitleCoachMark = tvTitleCoachMark;
  }

  @NonNull
  public static CoachmarkSustainabilityFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards whatever component DataBindingUtil holds as default, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachmarkSustainabilityFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated root is not added to root, which then only supplies
    // layout params.
    return ViewDataBinding.<CoachmarkSustainabilityFundBinding>inflateInternal(inflater, R.layout.coachmark_sustainability_fund, root, attachToRoot, component);
  }
}
