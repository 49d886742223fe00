/*
 * Connects a PredefinedReasonViewHolder to the three views inside one inflated reason row, and
 * later detaches them. The constructor looks up each view by id under source and assigns it to the
 * holder's field. unbind nulls those fields and may run only once.
 */
package com.zalnelin.bluebird.booking.rating.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class PredefinedReasonAdapter$PredefinedReasonViewHolder_ViewBinding implements Unbinder {
  private PredefinedReasonAdapter.PredefinedReasonViewHolder target;

  public PredefinedReasonAdapter$PredefinedReasonViewHolder_ViewBinding(PredefinedReasonAdapter.PredefinedReasonViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails with an exception naming the quoted field if the
    // id is absent or the view has a different type.
    target.ivSelectedReason = Utils.findRequiredViewAsType(source, R.id.iv_selected_reason, "field 'ivSelectedReason'", ImageView.class);
    target.layoutPredefinedReason = Utils.findRequiredViewAsType(source, R.id.layout_reason, "field 'layoutPredefinedReason'", LinearLayout.class);
    target.tvPredefinedReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvPredefinedReason'", TextView.class);
  }

  @Override
  public void unbind() {
    PredefinedReasonAdapter.PredefinedReasonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectedReason = null;
    target.layoutPredefinedReason = null;
    target.tvPredefinedReason = null;
  }
}
