/*
 * Holds typed references to the feedback page's views: a toolbar, title and description texts, the
 * rvFeedback list, the notes containers with the etInputName input, a divider, and a bottom card
 * with the submit button. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding and then keeps each view it is given. A subclass fills the view model
 * field through setViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ui.pages.feedback.FeedbackViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class FeedbackFragmentBinding extends ViewDataBinding {
  public final Button btnSubmitFeedback;

  public final CardView cardBottom;

  public final ConstraintLayout containerAdditionalNotes;

  public final ConstraintLayout counterCharPlaceholder;

  public final EditText etInputName;

  public final RecyclerView rvFeedback;

  public final TextView titleNotes;

  public final ToolbarWidget toolbar;

  public final TextView tvDesc;

  public final TextView tvMore;

  public final TextView tvTitle;

  public final View vDivider;

  /**
   * Null until setViewModelBinding runs; it is not final, so the subclass can assign it.
   */
  public FeedbackViewModel mViewModelBinding;

  /**
   * Twelve views follow the three base arguments, in the same order as the fields.
   */
  public FeedbackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmitFeedback, CardView cardBottom, ConstraintLayout containerAdditionalNotes,
      ConstraintLayout counterCharPlaceholder, EditText etInputName, RecyclerView rvFeedback,
      TextView titleNotes, ToolbarWidget toolbar, TextView tvDesc, TextView tvMore, TextView tvTitle,
      View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.cardBottom = cardBottom;
    this.containerAdditionalNotes = containerAdditionalNotes;
    this.counterCharPlaceholder = counterCharPlaceholder;
    this.etInputName = etInputName;
    this.rvFeedback = rvFeedback;
    this.titleNotes = titleNotes;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  public abstract void setViewModelBinding(FeedbackViewModel viewModelBinding);
}
