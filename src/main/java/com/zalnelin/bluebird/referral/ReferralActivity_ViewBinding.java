/*
 * Connects ReferralActivity's annotated fields to views found in the given root and routes share
 * button clicks to shareReferralCode through a debouncing listener. unbind reverses this: it
 * clears the target reference, nulls each bound field and detaches the click listener before
 * delegating to the base binding, and a second call throws.
 */
package com.zalnelin.bluebird.referral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class ReferralActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReferralActivity target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View viewShareBtn;

  public ReferralActivity_ViewBinding(ReferralActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is absent or the view has another type.
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    target.tvDiscountCode = Utils.findRequiredViewAsType(source, R.id.tv_discount_code, "field 'tvDiscountCode'", TextView.class);
    target.tvRemainingUsage = Utils.findRequiredViewAsType(source, R.id.tv_remaining_usage, "field 'tvRemainingUsage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'shareReferralCode'");
    viewShareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.shareReferralCode();
      }
    });
  }

  @Override
  public void unbind() {
    ReferralActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retryLayout = null;
    target.tvDiscountAmount = null;
    target.tvDiscountCode = null;
    target.tvRemainingUsage = null;

    viewShareBtn.setOnClickListener(null);
    viewShareBtn = null;

    super.unbind();
  }
}
