/*
 * Declares typed references to the global maintenance screen's views and inflates its layout with
 * no parent. The views are a banner, a title, a description, close and refresh buttons, and two
 * containers. Both inflate methods reach inflateInternal with a null parent and attachToRoot
 * false. The returned binding's root is therefore detached, and the caller must place it.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ActivityGlobalMaintenanceBinding extends ViewDataBinding {
  public final ImageView banner;

  public final Button close;

  public final ConstraintLayout contentContainer;

  public final TextView description;

  public final ConstraintLayout main;

  public final Button refresh;

  public final TextView title;

  /**
   * Stores each view once. main and contentContainer are both ConstraintLayouts, told apart only
   * by which argument position they arrive in.
   */
  public ActivityGlobalMaintenanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView banner, Button close, ConstraintLayout contentContainer,
      TextView description, ConstraintLayout main, Button refresh, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.close = close;
    this.contentContainer = contentContainer;
    this.description = description;
    this.main = main;
    this.refresh = refresh;
    this.title = title;
  }

  public static ActivityGlobalMaintenanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGlobalMaintenanceBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, the root view's layout attributes have no container to resolve against.
    return ViewDataBinding.<ActivityGlobalMaintenanceBinding>inflateInternal(inflater, R.layout.activity_global_maintenance, null, false, component);
  }
}
