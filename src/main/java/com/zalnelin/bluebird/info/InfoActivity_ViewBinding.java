/*
 * Connects InfoActivity's tab layout and view pager fields to their views, after the superclass
 * has bound BaseActivity's fields. unbind nulls both fields, then calls the superclass's unbind,
 * and throws if it runs twice.
 */
package com.zalnelin.bluebird.info;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;
import com.zalnelin.bluebird.customview.BadgedTabLayout;

public class InfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InfoActivity target;

  public InfoActivity_ViewBinding(InfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class.
    target.tabInfo = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabInfo'", BadgedTabLayout.class);
    target.vpInfo = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vpInfo'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    if (target == null) {
      // The target is cleared on the first call, so a repeated unbind ends up here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabInfo = null;
    target.vpInfo = null;

    super.unbind();
  }
}
