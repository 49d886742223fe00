/*
 * Binds CallCenterActivity's list and refresh layout by id after the base activity bindings.
 * unbind nulls them before clearing the base bindings.
 */
package com.zalnelin.bluebird.callcenter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class CallCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CallCenterActivity target;

  public CallCenterActivity_ViewBinding(CallCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required; an absent id or a wrong type fails here with the quoted field name.
    target.rvCallCenter = Utils.findRequiredViewAsType(source, R.id.rv_call_center, "field 'rvCallCenter'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CallCenterActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCallCenter = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
