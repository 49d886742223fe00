/*
 * Binds the PIN screen's prompt text and PinEntryView on top of the base activity bindings, and
 * clears them on unbind.
 */
package com.zalnelin.bluebird.payment.wallet.paypro.pin;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.rich.PinEntryView;

public class PayproPinActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayproPinActivity target;

  public PayproPinActivity_ViewBinding(PayproPinActivity target, View source) {
    // The base binding runs first, so inherited fields are set before this class's own fields.
    super(target, source);
    this.target = target;

    target.tvInputPinPayPro = Utils.findRequiredViewAsType(source, R.id.tv_input_pin_paypro, "field 'tvInputPinPayPro'", TextView.class);
    target.viewPinEntry = Utils.findRequiredViewAsType(source, R.id.view_pin_entry, "field 'viewPinEntry'", PinEntryView.class);
  }

  @Override
  public void unbind() {
    PayproPinActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInputPinPayPro = null;
    target.viewPinEntry = null;

    // This class's fields are cleared before the base class clears its own.
    super.unbind();
  }
}
