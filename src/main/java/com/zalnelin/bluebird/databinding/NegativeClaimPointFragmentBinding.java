/*
 * Holds typed references to the six views of the negative claim point layout and to the
 * NegativeClaimPointViewModel bound to it, on top of AndroidX ViewDataBinding. A concrete subclass
 * passes the views in through the constructor and implements setViewModelBinding;
 * getViewModelBinding then reads back the shared mViewModelBinding field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.negativeclaimpoint.NegativeClaimPointViewModel;

public abstract class NegativeClaimPointFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout actionContainer;

  public final Button btnBack;

  public final Button btnTryAgain;

  public final ImageView imgIcon;

  public final TextView tvDescription;

  public final TextView tvTitle;

  /**
   * Null until a view model is set; it is public and non-final, so any code holding the binding
   * can also replace it.
   */
  public NegativeClaimPointViewModel mViewModelBinding;

  public NegativeClaimPointFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionContainer, Button btnBack, Button btnTryAgain, ImageView imgIcon,
      TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.btnBack = btnBack;
    this.btnTryAgain = btnTryAgain;
    this.imgIcon = imgIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModelBinding(NegativeClaimPointViewModel viewModelBinding);

  public NegativeClaimPointViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
