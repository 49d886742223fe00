/*
 * Connects BaseDrawerActivity to its layout: it looks up the five drawer views by id into the
 * activity's fields and hooks the profile area and the toolbar menu icon to viewUserProfile and
 * onHomeIconClicked. The parent binding runs first in the constructor and is released last in
 * unbind, after this class has cleared its own fields and listeners.
 */
package com.zalnelin.bluebird.base.drawer;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class BaseDrawerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseDrawerActivity target;

  private View profileView;

  private View toolbarMenuView;

  public BaseDrawerActivity_ViewBinding(BaseDrawerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the id to exist in source with the given type, and otherwise it throws;
    // the quoted text names the field in that error.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.rvSideMenu = Utils.findRequiredViewAsType(source, R.id.rv_side_menu, "field 'rvSideMenu'", RecyclerView.class);
    target.toolbarMenuIndicator = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_indicator, "field 'toolbarMenuIndicator'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // The clicked views are kept so unbind can remove their listeners, and the debouncing listener
    // ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.rl_profile, "method 'viewUserProfile'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewUserProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "method 'onHomeIconClicked'");
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseDrawerActivity target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.ivAvatar = null;
    target.rvSideMenu = null;
    target.toolbarMenuIndicator = null;
    target.tvName = null;

    profileView.setOnClickListener(null);
    profileView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;

    super.unbind();
  }
}
