/*
 * Exposes the OK button and the content RecyclerView as final fields and holds a
 * ModalCovidViewModel variable that only the subclass's setter writes. The getter returns the
 * stored model, which is null until a setter call and can be set back to null.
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
 * Views of the modal_covid_fragment layout, with its variables.
 */
public abstract class ModalCovidFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnOke;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listContent;

  /**
   * Protected so the subclass setter can store into it; read back through getViewModel.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.modalcovid.ModalCovidViewModel mViewModel;

  /**
   * The button and the list are stored in parameter order; a subclass must pass the button first
   * and the list second.
   */
  protected ModalCovidFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnOke,
      androidx.recyclerview.widget.RecyclerView listContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOke = btnOke;
    this.listContent = listContent;
  }

  public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.modalcovid.ModalCovidViewModel viewModel);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.modalcovid.ModalCovidViewModel getViewModel() {
    return mViewModel;
  }
}
