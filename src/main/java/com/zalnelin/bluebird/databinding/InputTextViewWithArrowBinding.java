/*
 * Base binding type for a layout that exposes no views as fields; it only forwards its arguments
 * to ViewDataBinding.
 */
package com.zalnelin.bluebird.databinding;

@SuppressWarnings("unchecked")
public abstract class InputTextViewWithArrowBinding extends androidx.databinding.ViewDataBinding {
  public InputTextViewWithArrowBinding(Object _bindingComponent,
      android.view.View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
