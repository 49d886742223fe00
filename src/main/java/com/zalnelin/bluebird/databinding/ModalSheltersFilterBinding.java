/*
 * Exposes the shelters-filter modal's apply and reset buttons, pool-point checkbox and its label,
 * search field, list, shelters container and title, with an Object-typed view-model slot. The
 * subclass fills the eight view fields once through its constructor and implements
 * setViewModelBinding. getViewModelBinding returns the last stored value, or null before any call.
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
 * Views of the modal_shelters_filter layout, with its variables.
 */
public abstract class ModalSheltersFilterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnApply;

  @NonNull
  public final android.widget.Button btnReset;

  /**
   * The checkbox and the text view tvCheckboxPoolPoint are separate views; reading the checked
   * state goes through this field only.
   */
  @NonNull
  public final android.widget.CheckBox checkboxPoolPoint;

  /**
   * Search text is read and written through this EditText reference; nothing here observes its
   * changes.
   */
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.LinearLayout shelters;

  @NonNull
  public final android.widget.TextView tvCheckboxPoolPoint;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Null until setViewModelBinding stores a value; as an Object it accepts any reference.
   */
  @Nullable
  protected java.lang.Object mViewModelBinding;

  /**
   * The eight views are passed in a fixed order that the subclass fills from array slots 1 to 8.
   * Reordering two parameters of the same type, such as the two buttons or the two text views,
   * would compile but swap which view each field holds.
   */
  protected ModalSheltersFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnApply,
      android.widget.Button btnReset,
      android.widget.CheckBox checkboxPoolPoint,
      android.widget.EditText etSearch,
      androidx.recyclerview.widget.RecyclerView list,
      android.widget.LinearLayout shelters,
      android.widget.TextView tvCheckboxPoolPoint,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.checkboxPoolPoint = checkboxPoolPoint;
    this.etSearch = etSearch;
    this.list = list;
    this.shelters = shelters;
    this.tvCheckboxPoolPoint = tvCheckboxPoolPoint;
    this.tvTitle = tvTitle;
  }

  /**
   * The shown implementation also sets a dirty bit, notifies listeners and schedules a rebind.
   */
  public abstract void setViewModelBinding(@Nullable java.lang.Object viewModelBinding);

  @Nullable
  public java.lang.Object getViewModelBinding() {
    return mViewModelBinding;
  }
}
