/*
 * Wires AuthActivity's layout to its fields and click handlers. The constructor looks up the
 * progress bar, the version text and four clickable views by id, and unbind undoes each of those
 * steps. Every click goes through a DebouncingOnClickListener, so quick repeated taps do not run a
 * handler twice.
 */
package com.zalnelin.bluebird.auth;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class AuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthActivity target;

  /**
   * These views are kept only so that unbind can detach their listeners.
   */
  private View viewSignUp;

  private View viewSignIn;

  private View viewSignInFb;

  private View viewTermService;

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or has the wrong type, so a
    // layout change fails at bind time instead of at first use.
    target.progressFbLogin = Utils.findRequiredViewAsType(source, R.id.progress_fb_login, "field 'progressFbLogin'", ProgressBar.class);
    target.tvBBVersion = Utils.findRequiredViewAsType(source, R.id.tv_bb_version, "field 'tvBBVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'navigateToSignUp'");
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'navigateToSignIn'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in_fb, "method 'loginWithFb'");
    viewSignInFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginWithFb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_term_service, "method 'onTermServiceClick'");
    viewTermService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermServiceClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbind.
    target.progressFbLogin = null;
    target.tvBBVersion = null;

    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewSignInFb.setOnClickListener(null);
    viewSignInFb = null;
    viewTermService.setOnClickListener(null);
    viewTermService = null;

    // The base class bindings are released after this class's own.
    super.unbind();
  }
}
