/*
 * Holds the single tvItemName text view of a profile data item; unlike the other binding classes
 * here it offers no inflate methods, only the constructor.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemProfileDataBinding extends ViewDataBinding {
  public final TextView tvItemName;

  public ItemProfileDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemName = tvItemName;
  }
}
