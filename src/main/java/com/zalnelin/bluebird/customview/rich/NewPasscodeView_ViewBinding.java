/*
 * Binds a NewPasscodeView to its layout. The constructor assigns the button, the message layout
 * and two text views to the target's fields, and sends debounced button clicks to getNewPasscode.
 * unbind clears these fields and the button listener, and may run only once.
 */
package com.zalnelin.bluebird.customview.rich;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class NewPasscodeView_ViewBinding implements Unbinder {
  private NewPasscodeView target;

  private View btnGetNewPasscodeView;

  public NewPasscodeView_ViewBinding(NewPasscodeView target, View source) {
    this.target = target;

    View view;
    // The lookup throws with this description if btn_get_new_passcode is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_get_new_passcode, "field 'btnGetNewPasscode' and method 'getNewPasscode'");
    target.btnGetNewPasscode = Utils.castView(view, R.id.btn_get_new_passcode, "field 'btnGetNewPasscode'", Button.class);
    // Only the button gets a listener, so it is the only view remembered for unbind.
    btnGetNewPasscodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getNewPasscode();
      }
    });
    // These three views are fields without listeners.
    target.layoutPasscodeMessage = Utils.findRequiredViewAsType(source, R.id.layout_passcode_message, "field 'layoutPasscodeMessage'", LinearLayout.class);
    target.tvNoteToDriver = Utils.findRequiredViewAsType(source, R.id.tv_note_to_driver, "field 'tvNoteToDriver'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    NewPasscodeView target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetNewPasscode = null;
    target.layoutPasscodeMessage = null;
    target.tvNoteToDriver = null;
    target.tvTimer = null;

    // The button's listener is removed so it cannot call into a target that has been released.
    btnGetNewPasscodeView.setOnClickListener(null);
    btnGetNewPasscodeView = null;
  }
}
