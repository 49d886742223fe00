/*
 * Binds a PinEntryView to its PIN field and error text view. Neither view gets a listener, so
 * unbind only clears the two fields and throws if it is called a second time.
 */
package com.zalnelin.bluebird.customview.rich;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.PinEntryEditText;

public class PinEntryView_ViewBinding implements Unbinder {
  private PinEntryView target;

  public PinEntryView_ViewBinding(PinEntryView target, View source) {
    this.target = target;

    // This throws with the description if et_pin is missing or is not a PinEntryEditText.
    target.etPin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'etPin'", PinEntryEditText.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    PinEntryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPin = null;
    target.tvErrorMessage = null;
  }
}
