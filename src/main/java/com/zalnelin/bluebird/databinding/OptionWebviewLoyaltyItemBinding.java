/*
 * Holds the eight id-tagged views of the option_webview_loyalty_item layout, a ConstraintLayout
 * container, two ImageViews, three plain Views and two TextViews, and provides inflate to build
 * the row and its binding together. There are no variable setters, so the class only stores view
 * references set once in the constructor.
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
 * Views of the option_webview_loyalty_item layout.
 */
public abstract class OptionWebviewLoyaltyItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

  @NonNull
  public final android.widget.ImageView imgIcon;

  @NonNull
  public final android.widget.ImageView selectedArrow;

  @NonNull
  public final android.view.View selectedSwitch;

  @NonNull
  public final android.view.View thickDivider;

  @NonNull
  public final android.view.View thinDivider;

  @NonNull
  public final android.widget.TextView tvHintArrow;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected OptionWebviewLoyaltyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clContainer,
      android.widget.ImageView imgIcon,
      android.widget.ImageView selectedArrow,
      android.view.View selectedSwitch,
      android.view.View thickDivider,
      android.view.View thinDivider,
      android.widget.TextView tvHintArrow,
      android.widget.TextView tvTitle) {
    // The base class is set up with the component, root and observed-field count before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.imgIcon = imgIcon;
    this.selectedArrow = selectedArrow;
    this.selectedSwitch = selectedSwitch;
    this.thickDivider = thickDivider;
    this.thinDivider = thinDivider;
    this.tvHintArrow = tvHintArrow;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static OptionWebviewLoyaltyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default DataBindingComponent; when attachToRoot is false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<OptionWebviewLoyaltyItemBinding>inflateInternal(inflater, R.layout.option_webview_loyalty_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
