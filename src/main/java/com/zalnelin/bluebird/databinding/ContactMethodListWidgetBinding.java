/*
 * Binding base for the contact_method_list_widget layout holding four views, a Button, an
 * ImageView and two TextViews, and a factory that inflates the layout with the default
 * DataBindingComponent.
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
 * Views of the contact_method_list_widget layout.
 */
public abstract class ContactMethodListWidgetBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so the reference never changes after
   * construction.
   */
  @NonNull
  public final android.widget.Button btnCall;

  @NonNull
  public final android.widget.ImageView iconItem;

  @NonNull
  public final android.widget.TextView subTitle;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The two TextView parameters share a type, so swapping subTitle and title compiles yet stores
   * each under the other's name.
   */
  protected ContactMethodListWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCall,
      android.widget.ImageView iconItem,
      android.widget.TextView subTitle,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.iconItem = iconItem;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated views are added to it.
   */
  @NonNull
  public static ContactMethodListWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ContactMethodListWidgetBinding>inflateInternal(inflater, R.layout.contact_method_list_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
