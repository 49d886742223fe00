/*
 * Binds ProfileDetailActivity to its layout. The constructor finds the avatar, name, email and
 * phone views in source, stores them in the activity's fields, and routes sign-out button clicks
 * to btnSignOutClick. unbind reverses this by nulling those fields and removing the click
 * listener, then lets the base binding clear its own views.
 */
package com.zalnelin.bluebird.userprofile.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProfileDetailActivity target;

  /**
   * Kept only so unbind can detach the listener from the sign-out button.
   */
  private View signOutView;

  public ProfileDetailActivity_ViewBinding(final ProfileDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'btnSignOutClick'");
    signOutView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick burst of taps reaches btnSignOutClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSignOutClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivAvatar = null;
    target.tvEmail = null;
    target.tvName = null;
    target.tvPhone = null;

    signOutView.setOnClickListener(null);
    signOutView = null;

    super.unbind();
  }
}
