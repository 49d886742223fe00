/*
 * Gives typed access to the nine named views of the toolbar_widget layout, ranging from text views
 * and an icon to an AppCompat Toolbar, its ConstraintLayout container and a separator view. A
 * static inflate method builds the concrete binding through the data binding library. Fields are
 * final and are set once in the constructor.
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
 * Views of the toolbar_widget layout.
 */
public abstract class ToolbarWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  /**
   * Held as a plain View, unlike the text views beside it; cast it before making widget-specific
   * calls.
   */
  @NonNull
  public final android.view.View optionButton;

  @NonNull
  public final android.widget.TextView optionButtonExtended;

  @NonNull
  public final android.widget.ImageView optionButtonIcon;

  @NonNull
  public final android.widget.TextView optionButtonTitle;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarComponent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout toolbarContainer;

  @NonNull
  public final android.view.View vToolbarSeparator;

  /**
   * The nine views follow the base arguments in the same order as slots 1 to 9 in the subclass; a
   * swap would put a view into the wrong field or make a cast fail.
   */
  protected ToolbarWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView description,
      android.view.View optionButton,
      android.widget.TextView optionButtonExtended,
      android.widget.ImageView optionButtonIcon,
      android.widget.TextView optionButtonTitle,
      android.widget.TextView title,
      androidx.appcompat.widget.Toolbar toolbarComponent,
      androidx.constraintlayout.widget.ConstraintLayout toolbarContainer,
      android.view.View vToolbarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.optionButton = optionButton;
    this.optionButtonExtended = optionButtonExtended;
    this.optionButtonIcon = optionButtonIcon;
    this.optionButtonTitle = optionButtonTitle;
    this.title = title;
    this.toolbarComponent = toolbarComponent;
    this.toolbarContainer = toolbarContainer;
    this.vToolbarSeparator = vToolbarSeparator;
  }

  @NonNull
  public static ToolbarWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Root may be null, in which case the view is inflated without a parent.
    return ViewDataBinding.<ToolbarWidgetBinding>inflateInternal(inflater, R.layout.toolbar_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
