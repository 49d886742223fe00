/*
 * Exposes the no and yes buttons of the shuttle cancel-order modal and offers a static inflate
 * that builds the binding straight from that layout resource. There are no variables, so the
 * binding only carries the two view references.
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
 * Views of the modal_shuttle_cancel_order layout.
 */
public abstract class ModalShuttleCancelOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancelOrderNo;

  @NonNull
  public final android.widget.Button btnCancelOrderYes;

  /**
   * The no button comes before the yes button, matching slots 1 and 2 as cast by the subclass.
   */
  protected ModalShuttleCancelOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCancelOrderNo,
      android.widget.Button btnCancelOrderYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelOrderNo = btnCancelOrderNo;
    this.btnCancelOrderYes = btnCancelOrderYes;
  }

  /**
   * The root may be null when attachToRoot is false. With attachToRoot true, the inflated layout
   * is added to root, as with LayoutInflater.
   */
  @NonNull
  public static ModalShuttleCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates modal_shuttle_cancel_order with the default binding component and returns the
    // binding created for that layout.
    return ViewDataBinding.<ModalShuttleCancelOrderBinding>inflateInternal(inflater, R.layout.modal_shuttle_cancel_order, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
