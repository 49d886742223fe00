/*
 * Holds typed references to five views of the bottom sheet dialog layout and creates the binding
 * through a static inflate method. Among the views is a FragmentContainerView that can host a
 * child fragment. The protected constructor receives the views from a concrete subclass and stores
 * each one in a final field.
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
 * Views of the bottom_sheet_dialog_widget_fragment layout.
 */
public abstract class BottomSheetDialogWidgetFragmentBinding extends ViewDataBinding {
  /**
   * FragmentContainerView is the AndroidX Fragment container for hosting fragments inside this
   * layout.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView bottomSheetContainer;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeButtonLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.ImageView ivHandle;

  /**
   * Views arrive in the subclass's slot order, and each is kept in the field of the same name.
   * closeButtonLayout and container share the ConstraintLayout type, so their order cannot be
   * checked by the compiler.
   */
  protected BottomSheetDialogWidgetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView bottomSheetContainer,
      android.widget.ImageView closeButton,
      androidx.constraintlayout.widget.ConstraintLayout closeButtonLayout,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.ImageView ivHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.closeButton = closeButton;
    this.closeButtonLayout = closeButtonLayout;
    this.container = container;
    this.ivHandle = ivHandle;
  }

  /**
   * Inflates bottom_sheet_dialog_widget_fragment with the default component. With attachToRoot
   * false, the returned root view is not yet added to root.
   */
  @NonNull
  public static BottomSheetDialogWidgetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BottomSheetDialogWidgetFragmentBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_widget_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
