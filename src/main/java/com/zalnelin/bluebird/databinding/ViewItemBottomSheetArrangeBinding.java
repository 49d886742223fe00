/*
 * Exposes the title, description and image views of the bottom-sheet arrange item and inflates
 * that layout into a binding. The constructor takes them in title, description, image order, and
 * subclasses must follow that order.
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
 * Views of the view_item_bottom_sheet_arrange layout.
 */
public abstract class ViewItemBottomSheetArrangeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.ImageView image;

  protected ViewItemBottomSheetArrangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView description,
      android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.description = description;
    this.image = image;
  }

  @NonNull
  public static ViewItemBottomSheetArrangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The returned binding is cast to this type. attachToRoot decides whether the view is added to
    // root, and a null root leaves the view unattached.
    return ViewDataBinding.<ViewItemBottomSheetArrangeBinding>inflateInternal(inflater, R.layout.view_item_bottom_sheet_arrange, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
