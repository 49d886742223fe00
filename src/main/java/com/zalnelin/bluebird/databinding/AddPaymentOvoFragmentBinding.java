/*
 * Declares the binding type for another add-payment screen. Its ten public final view fields are
 * assigned once in the constructor. Two inflate methods create the binding from its layout
 * resource. The three-argument method forwards with the default component, and the four-argument
 * method passes the layout id to inflateInternal and returns a binding of this type.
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

public abstract class AddPaymentOvoFragmentBinding extends ViewDataBinding {
  public final Button btnNext;

  public final CheckBox checkTnc;

  public final CardView cvFooter;

  public final View divider;

  public final ConstraintLayout header;

  public final ImageView ivovo;

  public final ToolbarWidget toolbar;

  public final TextView tvPhoneNumber;

  public final TextView tvTnc;

  public final TextView tvovoInfo;

  /**
   * The Impl passes 0 as _localFieldCount because it observes no fields. The ten views are stored
   * exactly as given.
   */
  public AddPaymentOvoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, CheckBox checkTnc, CardView cvFooter, View divider,
      ConstraintLayout header, ImageView ivovo, ToolbarWidget toolbar, TextView tvPhoneNumber,
      TextView tvTnc, TextView tvovoInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.checkTnc = checkTnc;
    this.cvFooter = cvFooter;
    this.divider = divider;
    this.header = header;
    this.ivovo = ivovo;
    this.toolbar = toolbar;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTnc = tvTnc;
    this.tvovoInfo = tvovoInfo;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  public static AddPaymentOvoFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is passed on as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The unchecked warning is suppressed for the generic inflateInternal call. The component is
   * passed along as given.
   */
  @SuppressWarnings("unchecked")
  public static AddPaymentOvoFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AddPaymentOvoFragmentBinding>inflateInternal(inflater, R.layout.add_payment_ovo_fragment, root, attachToRoot, component);
  }
}
