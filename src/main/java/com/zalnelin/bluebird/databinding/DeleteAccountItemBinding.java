/*
 * Holds typed references to the radio-button image and the text view of the delete-account item
 * layout. The factory methods inflate that layout through the data binding library and return the
 * binding cast to this type.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class DeleteAccountItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final TextView textItem;

  /**
   * Stores the two views given by the subclass; the local field count goes straight to
   * ViewDataBinding.
   */
  public DeleteAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView radioButton, TextView textItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.textItem = textItem;
  }

  @NonNull
  public static DeleteAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is passed on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself; the one-argument overload also ends up here.
    return (DeleteAccountItemBinding)ViewDataBinding.<DeleteAccountItemBinding>inflateInternal(inflater, R.layout.delete_account_item, null, false, component);
  }
}
