/*
 * Holds final references to the gender modal's views: cancel and choose buttons, a card for female
 * and one for male, and a container layout for each. A subclass supplies the views through the
 * constructor, and callers use the fields afterwards.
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
 * Views of the modal_profile_gender_fragment layout.
 */
public abstract class ModalProfileGenderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnChoose;

  @NonNull
  public final androidx.cardview.widget.CardView cardFemale;

  @NonNull
  public final androidx.cardview.widget.CardView cardMale;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerFemale;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerMale;

  /**
   * The base class receives the component, root and observed-field count before the views are
   * stored. The two cards share a type, as do the two containers, so the caller must keep female
   * and male in their own positions.
   */
  protected ModalProfileGenderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCancel,
      android.widget.Button btnChoose,
      androidx.cardview.widget.CardView cardFemale,
      androidx.cardview.widget.CardView cardMale,
      androidx.constraintlayout.widget.ConstraintLayout containerFemale,
      androidx.constraintlayout.widget.ConstraintLayout containerMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnChoose = btnChoose;
    this.cardFemale = cardFemale;
    this.cardMale = cardMale;
    this.containerFemale = containerFemale;
    this.containerMale = containerMale;
  }
}
