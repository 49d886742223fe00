/*
 * Declares the binding type for one add-payment screen. It holds ten public final views, each set
 * once through the constructor. Two inflate methods build that binding from its layout resource.
 * The three-argument inflate forwards to the four-argument one, which passes the layout id to
 * inflateInternal and returns the result typed as this class.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class AddPaymentLinkajaFragmentBinding extends ViewDataBinding {
  public final Button btnNext;

  public final CheckBox checkTnc;

  public final CardView cvFooter;

  public final View divider;

  public final ConstraintLayout header;

  public final ImageView ivlinkaja;

  public final ToolbarWidget toolbar;

  public final TextView tvPhoneNumber;

  public final TextView tvTnc;

  public final TextView tvlinkajaInfo;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The Impl passes 0. Each
   * view argument is stored unchanged in the field of the same name.
   */
  public AddPaymentLinkajaFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, CheckBox checkTnc, CardView cvFooter, View divider,
      ConstraintLayout header, ImageView ivlinkaja, ToolbarWidget toolbar, TextView tvPhoneNumber,
      TextView tvTnc, TextView tvlinkajaInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.checkTnc = checkTnc;
    this.cvFooter = cvFooter;
    this.divider = divider;
    this.header = header;
    this.ivlinkaja = ivlinkaja;
    this.toolbar = toolbar;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTnc = tvTnc;
    this.tvlinkajaInfo = tvlinkajaInfo;
  }

  /**
   * The view tree is inflated into root's layout parameters. It is added to root only when
   * attachToRoot is true, as with LayoutInflater.inflate.
   */
  public static AddPaymentLinkajaFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is what reaches the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component goes to inflateInternal untouched. The unchecked warning comes from the generic
   * call that types the returned binding.
   */
  @SuppressWarnings("unchecked")
  public static AddPaymentLinkajaFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AddPaymentLinkajaFragmentBinding>inflateInternal(inflater, R.layout.add_payment_linkaja_fragment, root, attachToRoot, component);
  }
}
