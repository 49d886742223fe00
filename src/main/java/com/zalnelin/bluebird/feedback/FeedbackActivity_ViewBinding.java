/*
 * Connects FeedbackActivity's @BindView fields to the views in its layout. The superclass binds
 * BaseActivity's fields first, and then each field here is resolved by id from the source view.
 * unbind clears those fields again and may run only once per binding.
 */
package com.zalnelin.bluebird.feedback;

import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.rich.FeedbackView;
import com.zalnelin.bluebird.customview.rich.FormFeedbackView;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind, and is null afterwards so a second unbind can be detected.
   */
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is not found or the view is not of
    // the given class; the quoted field name is used in that error message.
    target.feedbackView = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedbackView'", FeedbackView.class);
    target.formFeedbackView = Utils.findRequiredViewAsType(source, R.id.form_feedback, "field 'formFeedbackView'", FormFeedbackView.class);
    target.ivDriveAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'ivDriveAvatar'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvFeedbackMessage = Utils.findRequiredViewAsType(source, R.id.tv_feedback_message, "field 'tvFeedbackMessage'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPaymentMethod'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvStarRate = Utils.findRequiredViewAsType(source, R.id.tv_star_rate, "field 'tvStarRate'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) {
      // A second call fails at once instead of clearing fields twice.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops this binding's references to the views.
    target.feedbackView = null;
    target.formFeedbackView = null;
    target.ivDriveAvatar = null;
    target.nestedScrollView = null;
    target.tvCost = null;
    target.tvDriverName = null;
    target.tvFeedbackMessage = null;
    target.tvPaymentMethod = null;
    target.tvServiceType = null;
    target.tvStarRate = null;

    // Runs last, so the base class's fields are cleared after this class's own fields.
    super.unbind();
  }
}
