/*
 * Shows a booking's pickup address, drop-off address and feedback text in three TextViews, laid
 * out from view_feedback.
 */
package com.zalnelin.bluebird.customview.rich;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.model.booking.Booking;

public class FeedbackView extends BaseRichView {
  @BindView(R.id.tv_dropoff_address)
  TextView tvDropoffAddress;
  @BindView(R.id.tv_feedback)
  TextView tvFeedback;
  @BindView(R.id.tv_pickup_address)
  TextView tvPickupAddress;

  public FeedbackView(Context context) {
    super(context);
  }

  public FeedbackView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public FeedbackView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public int getLayout() {
    return R.layout.view_feedback;
  }

  /**
   * Copies the three strings from booking on each call. booking must be non-null, and the bound
   * TextViews must already be set.
   */
  public void setViewBooking(Booking booking) {
    this.tvPickupAddress.setText(booking.getPickupAddress());
    this.tvDropoffAddress.setText(booking.getDropOffAddress());
    this.tvFeedback.setText(booking.getFeedback());
  }
}
