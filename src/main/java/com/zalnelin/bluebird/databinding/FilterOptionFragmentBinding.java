/*
 * Gives typed access to the filter option screen's title, description, list view and the reset and
 * apply buttons with their container. It declares no variables, and no static inflate helpers are
 * offered here.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FilterOptionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the six views in the order they are passed; ViewDataBinding receives the local field
   * count.
   */
  public FilterOptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonApply, Button buttonReset, LinearLayout buttonView, ListView listView,
      TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApply = buttonApply;
    this.buttonReset = buttonReset;
    this.buttonView = buttonView;
    this.listView = listView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }
}
