/*
 * Holds the label and price text views of a receipt rental-area row and inflates
 * R.layout.item_receipt_rental_area. The three-argument inflate supplies DataBindingUtil's default
 * component. The four-argument one passes the parent and the attach choice straight to
 * ViewDataBinding.inflateInternal, which builds the concrete binding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ItemReceiptRentalAreaBinding extends ViewDataBinding {
  public final TextView tvAreaLabel;

  public final TextView tvAreaPrice;

  /**
   * Assigns the two views unchanged; the subclass chooses which array slot supplies each.
   */
  public ItemReceiptRentalAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAreaLabel, TextView tvAreaPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAreaLabel = tvAreaLabel;
    this.tvAreaPrice = tvAreaPrice;
  }

  public static ItemReceiptRentalAreaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemReceiptRentalAreaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemReceiptRentalAreaBinding>inflateInternal(inflater, R.layout.item_receipt_rental_area, root, attachToRoot, component);
  }
}
