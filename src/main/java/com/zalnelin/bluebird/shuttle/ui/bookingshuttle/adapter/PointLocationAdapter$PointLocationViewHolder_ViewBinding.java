/*
 * Binds the four views of one point-location row to the fields of its view holder, and clears them
 * again in unbind. Each lookup throws if its id is missing from the row. unbind throws if the
 * binding was already cleared, so it can run only once.
 */
package com.zalnelin.bluebird.shuttle.ui.bookingshuttle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class PointLocationAdapter$PointLocationViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind nulls this field, and the null value is what makes a repeated unbind fail.
   */
  private PointLocationAdapter.PointLocationViewHolder target;

  public PointLocationAdapter$PointLocationViewHolder_ViewBinding(PointLocationAdapter.PointLocationViewHolder target,
      View source) {
    this.target = target;

    target.ivSelectedPointLocation = Utils.findRequiredViewAsType(source, R.id.iv_selected_point_location, "field 'ivSelectedPointLocation'", ImageView.class);
    target.tvAddressPointLocation = Utils.findRequiredViewAsType(source, R.id.tv_address_point_location, "field 'tvAddressPointLocation'", TextView.class);
    target.tvPointLocation = Utils.findRequiredViewAsType(source, R.id.tv_point_location, "field 'tvPointLocation'", TextView.class);
    target.tvTagPointLocation = Utils.findRequiredViewAsType(source, R.id.tv_tag_point_location, "field 'tvTagPointLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    PointLocationAdapter.PointLocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectedPointLocation = null;
    target.tvAddressPointLocation = null;
    target.tvPointLocation = null;
    target.tvTagPointLocation = null;
  }
}
