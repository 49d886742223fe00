/*
 * Fills FeedbackView's three TextView fields from source and nulls them on unbind. The binding has
 * no click handlers, so target is the only reference it holds.
 */
package com.zalnelin.bluebird.customview.rich;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class FeedbackView_ViewBinding implements Unbinder {
  private FeedbackView target;

  public FeedbackView_ViewBinding(FeedbackView target, View source) {
    this.target = target;

    target.tvDropoffAddress = Utils.findRequiredViewAsType(source, R.id.tv_dropoff_address, "field 'tvDropoffAddress'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.tvPickupAddress = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address, "field 'tvPickupAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackView target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDropoffAddress = null;
    target.tvFeedback = null;
    target.tvPickupAddress = null;
  }
}
