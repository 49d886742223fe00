/*
 * Holds the icon, description and title views of the account-action item layout, and inflates that
 * layout into a binding. The references are final once the constructor runs, and subclasses must
 * pass them in icon, description, title order.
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
 * Views of the view_item_account_action layout.
 */
public abstract class ViewItemAccountActionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected ViewItemAccountActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivIcon,
      android.widget.TextView tvDescription,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewItemAccountActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates through the default binding component. With attachToRoot true the new view is added
    // to root; otherwise a non-null root only supplies layout parameters.
    return ViewDataBinding.<ViewItemAccountActionBinding>inflateInternal(inflater, R.layout.view_item_account_action, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
