/*
 * Base binding for the price-adjustment modal, exposing its single ComposeView. Both inflate
 * overloads end in inflateInternal with the modal's layout resource, and the three-argument form
 * supplies the default component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ModalShuttlePriceAdjustmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * The int is the count of observed local fields and goes straight to ViewDataBinding.
   */
  public ModalShuttlePriceAdjustmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static ModalShuttlePriceAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is what goes on to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModalShuttlePriceAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. With a null root, layout
    // params from a parent are not applied.
    return ViewDataBinding.<ModalShuttlePriceAdjustmentBinding>inflateInternal(inflater, R.layout.modal_shuttle_price_adjustment, root, attachToRoot, component);
  }
}
