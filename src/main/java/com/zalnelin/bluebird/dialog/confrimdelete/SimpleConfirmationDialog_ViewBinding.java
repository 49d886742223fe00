/*
 * Wires SimpleConfirmationDialog's message view and dismiss button to the inflated layout on top
 * of the base dialog bindings. unbind undoes this wiring and then releases the base bindings.
 */
package com.zalnelin.bluebird.dialog.confrimdelete;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public class SimpleConfirmationDialog_ViewBinding extends CustomDialogFragment_ViewBinding {
  private SimpleConfirmationDialog target;

  private View dismissButton;

  public SimpleConfirmationDialog_ViewBinding(final SimpleConfirmationDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'btnDismissClick'");
    dismissButton = view;
    // Taps reach btnDismissClick through ButterKnife's debouncing listener rather than directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnDismissClick();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleConfirmationDialog target = this.target;
    // Calling unbind a second time throws instead of clearing twice, because target is nulled
    // before the views are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;

    // Removing the click listener drops its captured reference to target, so the button no longer
    // holds the dialog.
    dismissButton.setOnClickListener(null);
    dismissButton = null;

    super.unbind();
  }
}
