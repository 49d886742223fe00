/*
 * Declares the view binding for the plain_toolbar_widget layout: eleven final view references, set
 * once by the constructor, and two static inflate entry points. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.plain_toolbar_widget, which inflates that layout
 * and returns the binding object built for it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class PlainToolbarWidgetBinding extends ViewDataBinding {
  public PlainToolbarWidgetBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView description, @NonNull ImageView navigation,
      @NonNull ConstraintLayout optionButton, @NonNull ConstraintLayout optionButtonContainer,
      @NonNull Button optionButtonExtended, @NonNull ImageView optionButtonIcon,
      @NonNull TextView optionButtonTitle, @NonNull TextView title,
      @NonNull ConstraintLayout toolbarComponent, @NonNull LinearLayout toolbarContainer,
      @NonNull View vToolbarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.navigation = navigation;
    this.optionButton = optionButton;
    this.optionButtonContainer = optionButtonContainer;
    this.optionButtonExtended = optionButtonExtended;
    this.optionButtonIcon = optionButtonIcon;
    this.optionButtonTitle = optionButtonTitle;
    this.title = title;
    this.toolbarComponent = toolbarComponent;
    this.toolbarContainer = toolbarContainer;
    this.vToolbarSeparator = vToolbarSeparator;
  }

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView navigation;

  @NonNull
  public final ConstraintLayout optionButton;

  @NonNull
  public final ConstraintLayout optionButtonContainer;

  @NonNull
  public final Button optionButtonExtended;

  @NonNull
  public final ImageView optionButtonIcon;

  @NonNull
  public final TextView optionButtonTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarComponent;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final View vToolbarSeparator;

  /**
   * Convenience overload for callers that have no binding component of their own.
   */
  @NonNull
  public static PlainToolbarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component passed below is what reaches inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static PlainToolbarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, while the layout resource passed here
    // decides which binding object comes back.
    return ViewDataBinding.<PlainToolbarWidgetBinding>inflateInternal(inflater, R.layout.plain_toolbar_widget, root, attachToRoot, component);
  }
}
