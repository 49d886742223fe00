/*
 * Exposes the service-type modal's image bottom button, list, description and title, with a
 * view-model slot typed as plain Object. The subclass fills the view fields once through its
 * constructor and implements setViewModelBinding. Because the slot is Object, any value can be
 * stored and read back without a cast failing.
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
 * Views of the modal_service_type_fragment layout, with its variables.
 */
public abstract class ModalServiceTypeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bottomButton;

  /**
   * The RecyclerView is passed as is; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView textDescription;

  @NonNull
  public final android.widget.TextView textTitle;

  /**
   * Null until setViewModelBinding stores a value; being typed Object, it accepts any reference.
   */
  @Nullable
  protected java.lang.Object mViewModelBinding;

  /**
   * Parameter order must match the subclass's casts of slots 1 to 4: bottomButton, recyclerView,
   * textDescription, textTitle.
   */
  protected ModalServiceTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bottomButton,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView textDescription,
      android.widget.TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButton = bottomButton;
    this.recyclerView = recyclerView;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  /**
   * The shown implementation stores the value, sets a dirty bit and schedules a rebind.
   */
  public abstract void setViewModelBinding(@Nullable java.lang.Object viewModelBinding);

  @Nullable
  public java.lang.Object getViewModelBinding() {
    return mViewModelBinding;
  }
}
