/*
 * Declares the binding type for a third add-payment screen. It has ten public final views and a
 * nullable view model reference. The constructor assigns the views once. The view model is set
 * only through the abstract setViewModel and read back with getViewModel. The two inflate methods
 * create the binding from its layout resource through inflateInternal. The three-argument form
 * uses the default component.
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
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.addpaymentshopeepay.AddPaymentShopeepayViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class AddPaymentShopeepayFragmentBinding extends ViewDataBinding {
  public final Button btnNext;

  public final CheckBox checkTnc;

  public final CardView cvFooter;

  public final View divider;

  public final ConstraintLayout header;

  public final ImageView ivShopeepay;

  public final ToolbarWidget toolbar;

  public final TextView tvPhoneNumber;

  public final TextView tvTnc;

  public final TextView tvivShopeepayInfo;

  /**
   * Stays null until setViewModel is called, directly or through setVariable in the Impl.
   */
  public AddPaymentShopeepayViewModel mViewModel;

  /**
   * The Impl passes 0 as _localFieldCount. The ten views are stored in their same-named fields.
   */
  public AddPaymentShopeepayFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, CheckBox checkTnc, CardView cvFooter, View divider,
      ConstraintLayout header, ImageView ivShopeepay, ToolbarWidget toolbar,
      TextView tvPhoneNumber, TextView tvTnc, TextView tvivShopeepayInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.checkTnc = checkTnc;
    this.cvFooter = cvFooter;
    this.divider = divider;
    this.header = header;
    this.ivShopeepay = ivShopeepay;
    this.toolbar = toolbar;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTnc = tvTnc;
    this.tvivShopeepayInfo = tvivShopeepayInfo;
  }

  /**
   * Implemented by the subclass. The setter shown there only stores the reference in mViewModel.
   */
  public abstract void setViewModel(AddPaymentShopeepayViewModel viewModel);

  public static AddPaymentShopeepayFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The call below passes the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed on unchanged. The suppressed warning comes from the generic
   * inflateInternal call.
   */
  @SuppressWarnings("unchecked")
  public static AddPaymentShopeepayFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AddPaymentShopeepayFragmentBinding>inflateInternal(inflater, R.layout.add_payment_shopeepay_fragment, root, attachToRoot, component);
  }

  /**
   * Returns the stored reference, which is null until a view model has been set.
   */
  @Nullable
  public AddPaymentShopeepayViewModel getViewModel() {
    return mViewModel;
  }
}
