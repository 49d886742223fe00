/*
 * Ties a signed-in screen to authManager. Each onResume attaches this activity as its view and
 * checks the session for this device, and onDestroy destroys the manager. On session expiry,
 * registerNetworkReceiver opens AuthActivity in a fresh task, clearing the back stack, with
 * is_global_announcement_showed set true. setupToolbar asks the manager to refresh the session.
 */
package com.zalnelin.bluebird.base.authorized;

import com.ykhdzr.flow.Flow;
import android.content.Intent;
import android.os.Bundle;

import com.zalnelin.bluebird.auth.AuthActivity;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.util.DeviceInfo;

import javax.inject.Inject;

public abstract class BaseAuthorizedActivity extends BaseActivity
    implements AuthorizedContract.SessionListener {

  @Inject
  AuthManager authManager;

  @Override
  protected void onDestroy() {
    authManager.destroy();
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    authManager.attachView(this);
    authManager.checkSession(DeviceInfo.from(this));
  }

  @Override
  public void onSessionExpired() {
    registerNetworkReceiver();
  }

  private void registerNetworkReceiver() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("is_global_announcement_showed", true);
    Flow.with(this)
        .extras(bundle)
        .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .start(AuthActivity.class);
  }

  public void setupToolbar() {
    authManager.refreshSession(DeviceInfo.from(this));
  }
}
