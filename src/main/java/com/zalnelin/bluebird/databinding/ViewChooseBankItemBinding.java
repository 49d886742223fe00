/*
 * Gives typed access to the checklist image view and bank name text view of the
 * view_choose_bank_item layout, with a static inflate method that builds the concrete binding
 * through the data binding library.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

/**
 * Views of the view_choose_bank_item layout.
 */
public abstract class ViewChooseBankItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivChecklist;

  @NonNull
  public final android.widget.TextView tvBankName;

  /**
   * Views arrive already located, in the order image view then text view.
   */
  protected ViewChooseBankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivChecklist,
      android.widget.TextView tvBankName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChecklist = ivChecklist;
    this.tvBankName = tvBankName;
  }

  @NonNull
  public static ViewChooseBankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters.
    return ViewDataBinding.<ViewChooseBankItemBinding>inflateInternal(inflater, R.layout.view_choose_bank_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
