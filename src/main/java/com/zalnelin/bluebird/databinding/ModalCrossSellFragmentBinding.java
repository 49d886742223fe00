/*
 * Exposes eight views of the cross-sell modal as final fields: two buttons, two ConstraintLayouts,
 * an image, a RecyclerView, a ShimmerFrameLayout from the Facebook Shimmer library and a header
 * TextView. It also holds one ModalCrossSellViewModel variable. Only the subclass's setter writes
 * it, and the getter returns it unchanged, null until set.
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
 * Views of the modal_cross_sell_fragment layout, with its variables.
 */
public abstract class ModalCrossSellFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnOke;

  @NonNull
  public final android.widget.Button btnRetry;

  /**
   * Shares its type with containerError, so swapped arguments would compile yet bind each field to
   * the other's view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerError;

  @NonNull
  public final android.widget.ImageView ivCrossSell;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listContent;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final android.widget.TextView tvHeaderTitle;

  /**
   * Protected so the subclass setter can store into it directly.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.modalcrosssell.ModalCrossSellViewModel mViewModel;

  /**
   * Parameters are stored one-to-one in declared order, which the subclass's casts must follow
   * slot by slot.
   */
  protected ModalCrossSellFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnOke,
      android.widget.Button btnRetry,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.constraintlayout.widget.ConstraintLayout containerError,
      android.widget.ImageView ivCrossSell,
      androidx.recyclerview.widget.RecyclerView listContent,
      com.facebook.shimmer.ShimmerFrameLayout shimmerContainer,
      android.widget.TextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOke = btnOke;
    this.btnRetry = btnRetry;
    this.container = container;
    this.containerError = containerError;
    this.ivCrossSell = ivCrossSell;
    this.listContent = listContent;
    this.shimmerContainer = shimmerContainer;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  public abstract void setViewModel(@Nullable com.zalnelin.bluebird.ui.pages.modalcrosssell.ModalCrossSellViewModel viewModel);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.modalcrosssell.ModalCrossSellViewModel getViewModel() {
    return mViewModel;
  }
}
