/*
 * Declares the view references for the service item layout and inflates that layout into a
 * binding. Both inflate overloads end in the base class's internal inflation of
 * R.layout.service_item_widget, so the concrete binding object comes from the data binding
 * runtime, not from this class. The five view fields are set once by the constructor, and the
 * layout has no data variables.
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

public abstract class ServiceItemWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView newIndicator;

  /**
   * A concrete subclass calls this with views already located in the inflated tree; the fields are
   * final, so the references stay fixed for the binding's life.
   */
  public ServiceItemWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout itemContainer, ImageView itemIcon,
      TextView itemName, TextView newIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemContainer = itemContainer;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.newIndicator = newIndicator;
  }

  @NonNull
  public static ServiceItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root the inflated view is left unattached, and attachToRoot only takes effect when
   * a root is given.
   */
  @NonNull
  public static ServiceItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceItemWidgetBinding>inflateInternal(inflater, R.layout.service_item_widget, root, attachToRoot, component);
  }
}
