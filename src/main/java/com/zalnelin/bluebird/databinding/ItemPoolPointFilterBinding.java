/*
 * Holds the checkbox and its caption text view for the pool-point filter item and inflates
 * R.layout.item_pool_point_filter. Neither overload takes a parent ViewGroup: inflateInternal
 * always gets null and attachToRoot false. The returned root is therefore not attached to any
 * container and gets no parent layout parameters.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ItemPoolPointFilterBinding extends ViewDataBinding {
  public final CheckBox checkboxPoolPoint;

  public final TextView tvCheckboxPoolPoint;

  public ItemPoolPointFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxPoolPoint, TextView tvCheckboxPoolPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxPoolPoint = checkboxPoolPoint;
    this.tvCheckboxPoolPoint = tvCheckboxPoolPoint;
  }

  public static ItemPoolPointFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPoolPointFilterBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemPoolPointFilterBinding>inflateInternal(inflater, R.layout.item_pool_point_filter, null, false, component);
  }
}
