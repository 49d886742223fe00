/*
 * Exposes eight views of the item_school_bus_order_list layout as final fields set once in the
 * constructor: two constraint containers, one image and five text views. Callers obtain an
 * instance through inflate, which delegates to ViewDataBinding.inflateInternal with the default
 * binding component. The base class then builds the concrete subclass and passes it the views it
 * found.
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
 * Views of the item_school_bus_order_list layout.
 */
public abstract class ItemSchoolBusOrderListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerStudent;

  @NonNull
  public final android.widget.ImageView imvStudent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;

  @NonNull
  public final android.widget.TextView tvBadge;

  @NonNull
  public final android.widget.TextView tvClass;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNameSchool;

  @NonNull
  public final android.widget.TextView tvSeeMore;

  /**
   * Arguments arrive in the same order as bindings slots 1 through 8 in the implementation.
   * _localFieldCount goes straight to the base, where it counts observed fields; the
   * implementation passes zero.
   */
  protected ItemSchoolBusOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout containerStudent,
      android.widget.ImageView imvStudent,
      androidx.constraintlayout.widget.ConstraintLayout itemContainer,
      android.widget.TextView tvBadge,
      android.widget.TextView tvClass,
      android.widget.TextView tvName,
      android.widget.TextView tvNameSchool,
      android.widget.TextView tvSeeMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerStudent = containerStudent;
    this.imvStudent = imvStudent;
    this.itemContainer = itemContainer;
    this.tvBadge = tvBadge;
    this.tvClass = tvClass;
    this.tvName = tvName;
    this.tvNameSchool = tvNameSchool;
    this.tvSeeMore = tvSeeMore;
  }

  /**
   * The layout is added to root only when attachToRoot is true; otherwise root, if non-null, only
   * supplies layout parameters for the returned view.
   */
  @NonNull
  public static ItemSchoolBusOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemSchoolBusOrderListBinding>inflateInternal(inflater, R.layout.item_school_bus_order_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
