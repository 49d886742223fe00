/*
 * Declares the binding type for layout button_stroke_with_icon. It exposes an inner
 * ConstraintLayout, an icon ImageView and a text TextView as final fields. The static inflate
 * overloads call inflateInternal, which creates the concrete subclass for this layout, and that
 * subclass passes the views in through the constructor.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ButtonStrokeWithIconBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clButtonStroke;

  @NonNull
  public final ImageView ivIconButton;

  @NonNull
  public final TextView tvButtonText;

  /**
   * The parameter order clButtonStroke, ivIconButton, tvButtonText matches slots 1, 2 and 3 in the
   * subclass's id map. That lets its constructor pass the array slots in ascending order.
   */
  public ButtonStrokeWithIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clButtonStroke, ImageView ivIconButton, TextView tvButtonText) {
    // _localFieldCount is the number of observed fields and is handed unchanged to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clButtonStroke = clButtonStroke;
    this.ivIconButton = ivIconButton;
    this.tvButtonText = tvButtonText;
  }

  @NonNull
  public static ButtonStrokeWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ButtonStrokeWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is given this layout's id. A null component is forwarded as it is.
    return ViewDataBinding.<ButtonStrokeWithIconBinding>inflateInternal(inflater, R.layout.button_stroke_with_icon, root, attachToRoot, component);
  }

}
