/*
 * Holds typed references to the text view and image view of the view_button_see_map_shuttle
 * layout, set once by the constructor from views a subclass located.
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
 * Views of the view_button_see_map_shuttle layout.
 */
public abstract class ViewButtonSeeMapShuttleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSeeMap;

  @NonNull
  public final android.widget.ImageView ivSeeMap;

  /**
   * Arguments come as text view then image view, matching slots 1 and 2; the assignment order
   * inside does not matter.
   */
  protected ViewButtonSeeMapShuttleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSeeMap,
      android.widget.ImageView ivSeeMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSeeMap = ivSeeMap;
    this.tvSeeMap = tvSeeMap;
  }
}
