/*
 * Binds ChangeEmailActivity's two email fields and its submit button from the given view after the
 * base binding runs, and routes button clicks to btnSubmitClick. Unbind throws if called twice,
 * clears the fields, detaches the click listener and then lets the base binding release its own
 * references.
 */
package com.zalnelin.bluebird.changeemail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class ChangeEmailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeEmailActivity target;

  /**
   * Kept separately so unbind can still remove the listener after the activity's btnSubmit field
   * has been nulled.
   */
  private View btnSubmitView;

  public ChangeEmailActivity_ViewBinding(final ChangeEmailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which limits repeated submissions from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmitClick();
      }
    });
    target.etConfirmationEmail = Utils.findRequiredViewAsType(source, R.id.et_confirmation_email, "field 'etConfirmationEmail'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.btnSubmit = null;
    target.etConfirmationEmail = null;

    // The listener holds a reference to the activity, so it is removed here as well as clearing
    // the fields.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
