/*
 * Holds the call button, dotted divider image and phone number text of one contact center phone
 * number row, and inflates R.layout.contact_center_phone_number_item into that binding. Both
 * inflate overloads end in ViewDataBinding.inflateInternal; the concrete subclass locates the
 * views and passes them to the constructor.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ContactCenterPhoneNumberItemBinding extends ViewDataBinding {
  public final Button btnCall;

  public final ImageView dividerDotted;

  public final TextView tvPhoneNumber;

  /**
   * The three views arrive by position, so their order must match the subclass call.
   */
  public ContactCenterPhoneNumberItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCall, ImageView dividerDotted, TextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.dividerDotted = dividerDotted;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  /**
   * Passes the default component. With a null root, attachToRoot has no effect.
   */
  @NonNull
  public static ContactCenterPhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactCenterPhoneNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the returned root is already a child of root, and adding it again
    // with addView fails because a view can have only one parent.
    return ViewDataBinding.<ContactCenterPhoneNumberItemBinding>inflateInternal(inflater, R.layout.contact_center_phone_number_item, root, attachToRoot, component);
  }
}
