/*
 * Abstract binding type for the reload item layout that exposes its error image, refresh button,
 * title and description views. Its static factories create an instance. Both inflate overloads end
 * in inflateInternal with R.layout.reload_item_widget; the shorter one supplies DataBindingUtil's
 * default component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalnelin.bluebird.R;

public abstract class ReloadItemWidgetBinding extends ViewDataBinding {
  public final ImageView imgLoadError;

  public final FloatingActionButton refreshLayout;

  public final TextView tvDescription;

  public final TextView tvTitle;

  /**
   * Subclasses pass the views already resolved from the inflated tree; _localFieldCount is handed
   * to ViewDataBinding as the number of observed fields.
   */
  public ReloadItemWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLoadError, FloatingActionButton refreshLayout, TextView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLoadError = imgLoadError;
    this.refreshLayout = refreshLayout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public static ReloadItemWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is passed on as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component goes unchanged to inflateInternal, which inflates the layout into root
   * (attaching it only if attachToRoot is true) and returns the binding for it.
   */
  public static ReloadItemWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ReloadItemWidgetBinding>inflateInternal(inflater, R.layout.reload_item_widget, root, attachToRoot, component);
  }
}
