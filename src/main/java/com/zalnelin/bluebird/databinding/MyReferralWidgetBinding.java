/*
 * Declares the views of the my-referral widget: the referral title and value, copy and share
 * buttons, a divider, the used count with its description, and a history text button. The inflate
 * helpers create the binding through inflateInternal with R.layout.my_referral_widget.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalnelin.bluebird.R;

@SuppressWarnings("unchecked")
public abstract class MyReferralWidgetBinding extends ViewDataBinding {
  public final MaterialButton btnCopy;

  public final MaterialButton btnShare;

  public final TextView textButtonHistory;

  public final TextView tvCountUsed;

  public final TextView tvMyReferral;

  public final TextView tvMyReferralTitle;

  public final TextView tvUsedDescription;

  public final View vwDivider;

  /**
   * The eight view parameters follow alphabetical field order, not the order of the views in the
   * layout.
   */
  public MyReferralWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCopy, MaterialButton btnShare, TextView textButtonHistory,
      TextView tvCountUsed, TextView tvMyReferral, TextView tvMyReferralTitle,
      TextView tvUsedDescription, View vwDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.textButtonHistory = textButtonHistory;
    this.tvCountUsed = tvCountUsed;
    this.tvMyReferral = tvMyReferral;
    this.tvMyReferralTitle = tvMyReferralTitle;
    this.tvUsedDescription = tvUsedDescription;
    this.vwDivider = vwDivider;
  }

  /**
   * Uses the default component, so any component-based binding adapters come from the global
   * default.
   */
  public static MyReferralWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is passed on as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MyReferralWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The explicit type argument makes the result typed as this binding class.
    return ViewDataBinding.<MyReferralWidgetBinding>inflateInternal(inflater, R.layout.my_referral_widget, root, attachToRoot, component);
  }
}
