/*
 * Connects the seven header and list view fields of TripHistoryCancelDetailActivity to views in
 * the inflated layout by id. unbind clears them and then lets the base binding clear the fields it
 * owns.
 */
package com.zalnelin.bluebird.triphistory.canceldetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class TripHistoryCancelDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TripHistoryCancelDetailActivity target;

  /**
   * Fails fast with an exception naming the field if any of the seven ids is missing or has an
   * unexpected view type.
   */
  public TripHistoryCancelDetailActivity_ViewBinding(TripHistoryCancelDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.ivDriveAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'ivDriveAvatar'", ImageView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvStarRate = Utils.findRequiredViewAsType(source, R.id.tv_star_rate, "field 'tvStarRate'", TextView.class);
  }

  /**
   * The target is nulled first, so a repeated unbind throws instead of clearing fields twice.
   * super.unbind runs last, after this class's fields are released.
   */
  @Override
  public void unbind() {
    TripHistoryCancelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDriveAvatar = null;
    target.rvContent = null;
    target.tvCost = null;
    target.tvDate = null;
    target.tvDriverName = null;
    target.tvServiceType = null;
    target.tvStarRate = null;

    super.unbind();
  }
}
