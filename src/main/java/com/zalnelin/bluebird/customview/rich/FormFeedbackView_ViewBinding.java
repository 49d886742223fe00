/*
 * Connects a FormFeedbackView to the child views of its inflated layout. The constructor looks up
 * each required child by id, stores it in the matching target field, and attaches listeners that
 * call back into the target. unbind undoes this. The views that carry listeners are kept in
 * private fields so that unbind can detach exactly those listeners. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.zalnelin.bluebird.customview.rich;

import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.FeedbackEditText;

public class FormFeedbackView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which makes a second unbind call throw.
   */
  private FormFeedbackView target;

  private View btnSubmitView;

  private View etFeedbackView;

  /**
   * The watcher is kept because removeTextChangedListener must be given the same instance that was
   * added.
   */
  private TextWatcher feedbackWatcher;

  public FormFeedbackView_ViewBinding(FormFeedbackView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so the
    // error shows up at bind time instead of as a later null field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Repeated clicks that arrive before the first one has been handled are ignored, so one burst
    // of taps triggers btnSubmitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_feedback, "field 'etFeedback', method 'onClickFeedback', and method 'othersTextChange'");
    target.etFeedback = Utils.castView(view, R.id.et_feedback, "field 'etFeedback'", FeedbackEditText.class);
    etFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFeedback();
      }
    });
    // Only onTextChanged calls the target; the before and after callbacks are empty, so
    // othersTextChange runs once per edit.
    feedbackWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.othersTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(feedbackWatcher);
    // These three views are fields only and have no listeners, so unbind just clears them.
    target.rvFeedback = Utils.findRequiredViewAsType(source, R.id.rv_feedback, "field 'rvFeedback'", RecyclerView.class);
    target.tvDropoffAddress = Utils.findRequiredViewAsType(source, R.id.tv_dropoff_address, "field 'tvDropoffAddress'", TextView.class);
    target.tvPickupAddress = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address, "field 'tvPickupAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    FormFeedbackView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.etFeedback = null;
    target.rvFeedback = null;
    target.tvDropoffAddress = null;
    target.tvPickupAddress = null;

    // Detaching the listeners, as well as nulling the fields, leaves the views with no path back
    // to the target after unbind.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    etFeedbackView.setOnClickListener(null);
    ((TextView) etFeedbackView).removeTextChangedListener(feedbackWatcher);
    feedbackWatcher = null;
    etFeedbackView = null;
  }
}
