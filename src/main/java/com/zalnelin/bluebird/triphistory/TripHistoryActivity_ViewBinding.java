/*
 * Connects TripHistoryActivity's two view fields to the tab layout and pager in the inflated
 * layout, and clears them again on unbind.
 */
package com.zalnelin.bluebird.triphistory;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.BadgedTabLayout;

public class TripHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TripHistoryActivity target;

  /**
   * Each lookup throws if the id is absent or the view has a different type, so the layout must
   * hold both views.
   */
  public TripHistoryActivity_ViewBinding(TripHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tlTripHistory = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tlTripHistory'", BadgedTabLayout.class);
    target.vpTripHistory = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vpTripHistory'", ViewPager.class);
  }

  /**
   * A second call throws because target was already nulled. Own fields are cleared before the base
   * class clears its own.
   */
  @Override
  public void unbind() {
    TripHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTripHistory = null;
    target.vpTripHistory = null;

    super.unbind();
  }
}
