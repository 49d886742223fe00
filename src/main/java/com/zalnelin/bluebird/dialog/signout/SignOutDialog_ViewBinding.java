/*
 * Binds the sign-out dialog's negative button to btnNegativeClick on top of the base dialog
 * bindings. unbind undoes this, detaching the listener before the base bindings are released.
 */
package com.zalnelin.bluebird.dialog.signout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public class SignOutDialog_ViewBinding extends CustomDialogFragment_ViewBinding {
  private SignOutDialog target;

  private View viewBtnNegative;

  public SignOutDialog_ViewBinding(final SignOutDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no btn_negative; the quoted text only names this binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_negative, "method 'btnNegativeClick'");
    viewBtnNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnNegativeClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnNegative.setOnClickListener(null);
    viewBtnNegative = null;

    super.unbind();
  }
}
