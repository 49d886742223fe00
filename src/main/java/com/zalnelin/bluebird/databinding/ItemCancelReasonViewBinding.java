/*
 * Declares the two view fields its layout exposes, tvItem and vContainer, and a static inflate
 * that creates the binding from a LayoutInflater through the default binding component.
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
 * Views of the item_cancel_reason_view layout.
 */
public abstract class ItemCancelReasonViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvItem;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout vContainer;

  /**
   * Subclasses pass views already cast from their mapped array; the parent receives the component,
   * the root and the observed-field count.
   */
  protected ItemCancelReasonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvItem,
      androidx.constraintlayout.widget.ConstraintLayout vContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
    this.vContainer = vContainer;
  }

  @NonNull
  public static ItemCancelReasonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout parameters are not resolved
    // against a container and the caller must place the root itself.
    return ViewDataBinding.<ItemCancelReasonViewBinding>inflateInternal(inflater, R.layout.item_cancel_reason_view, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
