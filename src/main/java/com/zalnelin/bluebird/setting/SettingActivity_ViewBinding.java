/*
 * Looks up SettingActivity's list and version views in the given root and assigns them to its
 * fields, throwing if either is missing or has another type. unbind clears the target, nulls both
 * fields and then delegates to the base binding; calling it twice throws.
 */
package com.zalnelin.bluebird.setting;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvItemSetting = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'rvItemSetting'", RecyclerView.class);
    target.tvBBVersion = Utils.findRequiredViewAsType(source, R.id.tv_bb_version, "field 'tvBBVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemSetting = null;
    target.tvBBVersion = null;

    super.unbind();
  }
}
