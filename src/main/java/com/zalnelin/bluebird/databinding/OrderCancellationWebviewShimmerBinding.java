/*
 * Abstract binding for a layout with no id'd views and no variables. It only forwards its
 * arguments to ViewDataBinding.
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
 * Views of the order_cancellation_webview_shimmer layout.
 */
public abstract class OrderCancellationWebviewShimmerBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 as the local field count because nothing observable is tracked.
   */
  protected OrderCancellationWebviewShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
