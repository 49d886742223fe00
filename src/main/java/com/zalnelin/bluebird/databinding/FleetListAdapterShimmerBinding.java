/*
 * Base binding with no view fields; its constructor only forwards the component, root view and
 * local field count to ViewDataBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FleetListAdapterShimmerBinding extends ViewDataBinding {
  public FleetListAdapterShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
