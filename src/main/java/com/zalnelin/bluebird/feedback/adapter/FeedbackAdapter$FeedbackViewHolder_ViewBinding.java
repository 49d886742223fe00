/*
 * Connects a FeedbackViewHolder's three fields to the views in its row: the radio icon, the row
 * container and the reason text. It implements Unbinder directly, so it has no superclass bindings
 * to chain to. unbind nulls the fields and throws if it is called a second time.
 */
package com.zalnelin.bluebird.feedback.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class FeedbackAdapter$FeedbackViewHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.FeedbackViewHolder target;

  public FeedbackAdapter$FeedbackViewHolder_ViewBinding(FeedbackAdapter.FeedbackViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type.
    target.ivSelectedReason = Utils.findRequiredViewAsType(source, R.id.iv_selected_reason, "field 'ivSelectedReason'", ImageView.class);
    target.layoutFeedbackReason = Utils.findRequiredViewAsType(source, R.id.layout_reason, "field 'layoutFeedbackReason'", LinearLayout.class);
    target.tvFeedbackReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvFeedbackReason'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackAdapter.FeedbackViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first means any later unbind reaches the exception above.
    this.target = null;

    target.ivSelectedReason = null;
    target.layoutFeedbackReason = null;
    target.tvFeedbackReason = null;
  }
}
