/*
 * Holds the icon, name text, divider and phone number container of one contact center product row,
 * and inflates R.layout.contact_center_product_item into that binding. Both inflate overloads end
 * in ViewDataBinding.inflateInternal, and the concrete subclass supplies all four views by
 * position through the constructor.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ContactCenterProductItemBinding extends ViewDataBinding {
  public final View divider;

  public final ImageView ivIcon;

  public final LinearLayout llPhoneNumbers;

  public final TextView tvProductName;

  /**
   * divider is typed as a plain View, so any view class in the layout fits it.
   */
  public ContactCenterProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView ivIcon, LinearLayout llPhoneNumbers,
      TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.llPhoneNumbers = llPhoneNumbers;
    this.tvProductName = tvProductName;
  }

  /**
   * Passes the default component. With a null root, attachToRoot has no effect.
   */
  @NonNull
  public static ContactCenterProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactCenterProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns its binding typed by
    // the explicit type argument.
    return ViewDataBinding.<ContactCenterProductItemBinding>inflateInternal(inflater, R.layout.contact_center_product_item, root, attachToRoot, component);
  }
}
