/*
 * Abstract binding for item_switch_student giving typed access to two TextViews (childName and
 * schoolName), the ImageView selectedItemRadio and a ShimmerFrameLayout from the Facebook Shimmer
 * library. ItemSwitchStudentBindingImpl locates the four views and passes them in constructor
 * order.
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
 * Views of the item_switch_student layout.
 */
public abstract class ItemSwitchStudentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView childName;

  @NonNull
  public final android.widget.TextView schoolName;

  @NonNull
  public final android.widget.ImageView selectedItemRadio;

  /**
   * Typed as the Shimmer library's frame, so callers can start or stop its shimmer without
   * casting.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;

  /**
   * All four views are final and set once here; the binding never replaces them.
   */
  protected ItemSwitchStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView childName,
      android.widget.TextView schoolName,
      android.widget.ImageView selectedItemRadio,
      com.facebook.shimmer.ShimmerFrameLayout shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childName = childName;
    this.schoolName = schoolName;
    this.selectedItemRadio = selectedItemRadio;
    this.shimmerContainer = shimmerContainer;
  }

  /**
   * Inflates with the default DataBindingComponent; attachToRoot true adds the view to root
   * immediately.
   */
  @NonNull
  public static ItemSwitchStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemSwitchStudentBinding>inflateInternal(inflater, R.layout.item_switch_student, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
