/*
 * Typed holder for the four views of the item_calendar_date layout (containerDate, containerItem,
 * ivDots and tvDate), with inflate helpers that build that layout and return it as this type.
 */
package com.zalnelin.bluebird.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnelin.bluebird.R;

@SuppressWarnings("unchecked")
public abstract class ItemCalendarDateBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout containerDate;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerItem;

  @NonNull
  public final android.widget.ImageView ivDots;

  @NonNull
  public final android.widget.TextView tvDate;

  /**
   * Each parameter has a distinct view type, so passing the views in the wrong order fails to
   * compile. The values are stored with no null check.
   */
  public ItemCalendarDateBinding(Object _bindingComponent,
      android.view.View _root, int _localFieldCount, android.widget.LinearLayout containerDate,
      androidx.constraintlayout.widget.ConstraintLayout containerItem, android.widget.ImageView ivDots,
      android.widget.TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDate = containerDate;
    this.containerItem = containerItem;
    this.ivDots = ivDots;
    this.tvDate = tvDate;
  }

  /**
   * Uses the default binding component. root supplies layout params and receives the view only
   * when attachToRoot is true.
   */
  @NonNull
  public static ItemCalendarDateBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates R.layout.item_calendar_date through inflateInternal and casts the result, which holds
   * only while that layout maps to this binding type.
   */
  @NonNull
  public static ItemCalendarDateBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemCalendarDateBinding) inflateInternal(inflater, R.layout.item_calendar_date,
                  root, attachToRoot, bindingComponent);
  }
}
