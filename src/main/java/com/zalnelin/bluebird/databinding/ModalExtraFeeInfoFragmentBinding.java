/*
 * Exposes the modal's button, description and title views as final fields and holds a
 * ModalExtraFeeInfoViewModel variable named viewModelBinding, which a subclass sets through the
 * abstract setter. The getter returns the stored model, which is null until the setter runs.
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
 * Views of the modal_extra_fee_info_fragment layout, with its variables.
 */
public abstract class ModalExtraFeeInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnModalExtraFeeInfo;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Protected so the subclass setter can assign it directly; nothing in this class writes it.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.modalextrafeeinfo.ModalExtraFeeInfoViewModel mViewModelBinding;

  /**
   * tvDesc and tvTitle share a type, so their order here must match the casts the subclass makes.
   */
  protected ModalExtraFeeInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnModalExtraFeeInfo,
      android.widget.TextView tvDesc,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModalExtraFeeInfo = btnModalExtraFeeInfo;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.modalextrafeeinfo.ModalExtraFeeInfoViewModel viewModelBinding);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.modalextrafeeinfo.ModalExtraFeeInfoViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
