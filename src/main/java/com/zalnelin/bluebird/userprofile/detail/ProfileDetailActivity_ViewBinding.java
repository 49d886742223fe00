package com.zalnelin.bluebird.userprofile.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.a.a_2;
import butterknife.a.b_2;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the four profile views and the sign-out click when constructed. a() undoes both.
 */
public class ProfileDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProfileDetailActivity target;

  private View signOutView;

  public ProfileDetailActivity_ViewBinding(final ProfileDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivAvatar = b_2.b(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvEmail = b_2.b(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvName = b_2.b(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = b_2.b(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    view = b_2.a(source, R.id.btn_sign_out, "method 'btnSignOutClick'");
    // Only the sign-out view is kept, because its click listener has to be removed when unbinding.
    signOutView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.btnSignOutClick();
      }
    });
  }

  @Override
  public void a() {
    ProfileDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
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

    // Parent bindings are cleared after this class's own.
    super.a();
  }
}
