/*
 * Exposes seven views of the profile modal as final fields: a ConstraintLayout bottom sheet
 * container, a close button, a search EditText, a ListView, two TextViews and a RecyclerView. It
 * declares no bindable variable. Each field is set once in the constructor from views a subclass
 * casts out of its binding array.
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
 * Views of the modal_profile_additional_fragment layout.
 */
public abstract class ModalProfileAdditionalFragmentBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout distinct from the binding's root view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomSheetContainer;

  @NonNull
  public final android.widget.Button btnClose;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ListView listView;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView viewList;

  /**
   * Stored in parameter order; tvDesc and tvTitle share a type, so swapping them would compile and
   * bind the wrong text views.
   */
  protected ModalProfileAdditionalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout bottomSheetContainer,
      android.widget.Button btnClose,
      android.widget.EditText etSearch,
      android.widget.ListView listView,
      android.widget.TextView tvDesc,
      android.widget.TextView tvTitle,
      androidx.recyclerview.widget.RecyclerView viewList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnClose = btnClose;
    this.etSearch = etSearch;
    this.listView = listView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewList = viewList;
  }
}
