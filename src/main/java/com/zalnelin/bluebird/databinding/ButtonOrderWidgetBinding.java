/*
 * Declares the binding type for layout button_order_widget, holding its icon ImageView and title
 * TextView. The inflate overloads route through inflateInternal, which builds the concrete
 * subclass and passes the two views in through this constructor.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ButtonOrderWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageButtonOrderIcon;

  @NonNull
  public final TextView orderButtonTitle;

  /**
   * The icon parameter comes before the title here, while the subclass numbers the title as slot
   * 1. That subclass therefore passes bindings[2] and then bindings[1].
   */
  public ButtonOrderWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageButtonOrderIcon, TextView orderButtonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonOrderIcon = imageButtonOrderIcon;
    this.orderButtonTitle = orderButtonTitle;
  }

  @NonNull
  public static ButtonOrderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below is given the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ButtonOrderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument, null or not, is forwarded unchanged to inflateInternal along with
    // the layout id.
    return ViewDataBinding.<ButtonOrderWidgetBinding>inflateInternal(inflater, R.layout.button_order_widget, root, attachToRoot, component);
  }

}
