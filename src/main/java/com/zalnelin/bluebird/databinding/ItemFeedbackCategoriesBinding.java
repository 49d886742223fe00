/*
 * Declares the icon, background layout and text view of its layout and a single inflate that takes
 * a parent and an attach flag.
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
 * Views of the item_feedback_categories layout.
 */
public abstract class ItemFeedbackCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivFeedback;

  @NonNull
  public final android.widget.LinearLayout llBackgroundItemFeedback;

  @NonNull
  public final android.widget.TextView tvFeedback;

  /**
   * The three views arrive in the order the subclass casts its mapped slots, and each is stored
   * once as a final field.
   */
  protected ItemFeedbackCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivFeedback,
      android.widget.LinearLayout llBackgroundItemFeedback,
      android.widget.TextView tvFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFeedback = ivFeedback;
    this.llBackgroundItemFeedback = llBackgroundItemFeedback;
    this.tvFeedback = tvFeedback;
  }

  @NonNull
  public static ItemFeedbackCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent lets the root's layout parameters resolve against it; attachToRoot true
    // also adds the root to it, and the binding is returned either way.
    return ViewDataBinding.<ItemFeedbackCategoriesBinding>inflateInternal(inflater, R.layout.item_feedback_categories, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
