/*
 * Holds typed, final references to the views of the package-guidelines modal layout, plus a
 * view-model field, so fragment code can reach each view without looking it up.
 * ModalPackageGuidelinesFragmentBindingImpl supplies the views to the constructor in parameter
 * order and implements setViewModel; getViewModel here only reads back the stored field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modalpackageguidelines.ModalPackageGuidelinesViewModel;

public abstract class ModalPackageGuidelinesFragmentBinding extends ViewDataBinding {

  @NonNull
  public final Button btnModalPackage;

  @NonNull
  public final LinearLayout clListOfGoods;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout llAddNotes;

  @NonNull
  public final LinearLayout llReadyPackage;

  @NonNull
  public final LinearLayout llSizeGuideLine;

  @NonNull
  public final LinearLayout llSizePackage;

  @NonNull
  public final TextView textContentDelivery;

  @NonNull
  public final TextView textDrags;

  @NonNull
  public final TextView textWarning;

  @NonNull
  public final TextView textWeapon;

  @NonNull
  public final TextView tvInstructionTitle;

  @NonNull
  public final TextView tvSizeGuidline;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInstruction;

  /**
   * Public and non-final, so code may assign it directly instead of calling setViewModel.
   */
  @Bindable
  public ModalPackageGuidelinesViewModel mViewModel;

  /**
   * Arguments are positional and many share a type, so swapping two LinearLayout or TextView
   * arguments still compiles but puts the wrong view in a field; the Impl passes bindings[15]
   * first as btnModalPackage and bindings[0] as layoutRoot.
   */
  public ModalPackageGuidelinesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnModalPackage, LinearLayout clListOfGoods,
      ConstraintLayout layoutConstraint, LinearLayout layoutRoot, LinearLayout llAddNotes,
      LinearLayout llReadyPackage, LinearLayout llSizeGuideLine, LinearLayout llSizePackage,
      TextView textContentDelivery, TextView textDrags, TextView textWarning, TextView textWeapon,
      TextView tvInstructionTitle, TextView tvSizeGuidline, TextView tvTitle,
      TextView tvTitleInstruction) {
    // The base constructor runs before any field is set; the Impl passes 0 as _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // The @NonNull marks are not checked here, so a null argument is stored as given.
    this.btnModalPackage = btnModalPackage;
    this.clListOfGoods = clListOfGoods;
    this.layoutConstraint = layoutConstraint;
    this.layoutRoot = layoutRoot;
    this.llAddNotes = llAddNotes;
    this.llReadyPackage = llReadyPackage;
    this.llSizeGuideLine = llSizeGuideLine;
    this.llSizePackage = llSizePackage;
    this.textContentDelivery = textContentDelivery;
    this.textDrags = textDrags;
    this.textWarning = textWarning;
    this.textWeapon = textWeapon;
    this.tvInstructionTitle = tvInstructionTitle;
    this.tvSizeGuidline = tvSizeGuidline;
    this.tvTitle = tvTitle;
    this.tvTitleInstruction = tvTitleInstruction;
  }

  public abstract void setViewModel(@Nullable ModalPackageGuidelinesViewModel viewModel);

  /**
   * Returns the last value stored, which is null before any set or after setViewModel(null).
   */
  @Nullable
  public ModalPackageGuidelinesViewModel getViewModel() {
    return mViewModel;
  }
}
