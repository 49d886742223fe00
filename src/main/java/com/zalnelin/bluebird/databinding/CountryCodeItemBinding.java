/*
 * Abstract binding for the country_code_item layout. It exposes the ivCheclist and ivIcon image
 * views and the tvDialCode text view as non-null final fields, all filled by the constructor. The
 * static inflate builds the layout through the default component and returns its binding.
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
 * Views of the country_code_item layout.
 */
public abstract class CountryCodeItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCheclist;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvDialCode;

  /**
   * Arguments arrive in slot order, ivCheclist from bindings[1], ivIcon from bindings[2] and
   * tvDialCode from bindings[3], and are stored unchanged.
   */
  protected CountryCodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCheclist,
      android.widget.ImageView ivIcon,
      android.widget.TextView tvDialCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheclist = ivCheclist;
    this.ivIcon = ivIcon;
    this.tvDialCode = tvDialCode;
  }

  @NonNull
  public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through to inflateInternal together with
    // R.layout.country_code_item and the default component.
    return ViewDataBinding.<CountryCodeItemBinding>inflateInternal(inflater, R.layout.country_code_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
