/*
 * Gives every screen a shared lifecycle. onCreate sets the layout and binds views, adopts the
 * toolbar as action bar, calls the subclass's initComponents, reports the screen to analytics,
 * listens for connectivity broadcasts and creates a loading dialog, in that order. Losing the
 * network shows that dialog and regaining it dismisses it. A language result from another screen
 * recreates the activity, and the flag survives recreation through the saved state. onDestroy
 * releases the bindings, presenter, receiver and dialog and then the session manager.
 */
package com.zalnelin.bluebird.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.util.RequestCodeGenerator;
import com.zalnelin.bluebird.dialog.loading.LoadingDialog;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.util.Analytics;
import com.zalnelin.bluebird.util.KeyboardUtils;
import com.zalnelin.bluebird.util.SessionManager;
import com.zalnelin.bluebird.service.NetworkStateListener;
import com.zalnelin.bluebird.service.NetworkStateReceiverService;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity
    implements NetworkStateListener
{
  /**
   * Request code for the language screen; onActivityResult reacts only to results carrying it.
   */
  protected static final int LANGUAGE_CHANGE_REQUEST = RequestCodeGenerator.next();
  @BindView(R.id.toolbar)
  protected Toolbar toolbar;
  @BindView(R.id.iv_toolbar_logo)
  protected ImageView toolbarLogo;
  @BindView(R.id.loading_view)
  protected View loadingView;
  /**
   * Saved and restored under is_change_language, the same key as the result extra.
   */
  protected boolean languageChanged;

  @Inject
  protected AnalyticsTracker appComponent;

  @Inject
  protected SessionManager sessionManager;


  @Inject
  protected Analytics analytics;

  private NetworkStateReceiverService networkReceiver;
  private TextView titleView;
  private Unbinder unbinder;
  /**
   * True between onResume and onPause; read through isActivityResumed.
   */
  private boolean resumed;
  private LoadingDialog loadingDialog;



  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Binding runs before setupToolbar and initComponents so both see the bound fields; toolbar
    // stays null when no layout is set or the layout has none.
    setupContentView();
    setupToolbar();
    initComponents();
    analytics.trackScreen(getLocalClassName());
    registerNetworkReceiver();
    initLoadingDialog();
  }

  /**
   * Layout of activity
   */
  public abstract int getLayoutResId();

  /**
   * Initialize View variable here
   */
  public abstract void initComponents();

  /**
   * Sets the content view and binds the views, if a layout is given
   */
  public void setupContentView()
  {
    // A layout id of 0 skips both setContentView and binding, leaving unbinder null, which
    // onDestroy checks.
    if (getLayoutResId() != 0) {
      setContentView(getLayoutResId());
      // for bind view on child
      unbinder = ButterKnife.bind(this);
    }
  }

  /*
   * Description: set Toolbar to be Action Bar and clear its title
   */
  private void setupToolbar()
  {
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      // May be null when the toolbar has no title view.
      titleView = (TextView) toolbar.findViewById(R.id.atv_toolbar_title);
      clearText(titleView);
    }
  }

  /*
   * Description: registering broadcast receiver for listening network changes
   */
  private void registerNetworkReceiver()
  {
    networkReceiver = new NetworkStateReceiverService();
    networkReceiver.addListener(this);
    // networkReceiver has this activity added as its listener for connectivity changes.
    IntentFilter filters = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    registerReceiver(networkReceiver, filters);
  }

  private void initLoadingDialog()
  {
    loadingDialog = new LoadingDialog(BaseActivity.this);
  }

  /**
   * Clear text on title view
   */
  public void clearText(TextView textView)
  {
    if (textView != null) textView.setText("");
  }

  @Override
  protected void onDestroy()
  {
    // Teardown precedes super.onDestroy; the presenter is destroyed only if getPresenter returns
    // one, and a showing dialog is dismissed so its window does not outlive the activity.
    if (unbinder != null) unbinder.unbind();
    if (hasPresenter()) getPresenter().destroy();
    unregisterNetworkReceiver();
    hideProgressDialog();
    sessionManager.dispose();
    sessionManager.detach(this);
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    outState.putBoolean("is_change_language", languageChanged);
    super.onSaveInstanceState(outState);
  }

  private boolean hasPresenter()
  {
    return getPresenter() != null;
  }

  /**
   * Override this if need to destroy a presenter object
   */
  public BasePresenter getPresenter()
  {
    // With the default null, onDestroy destroys no presenter.
    return null;
  }

  private void unregisterNetworkReceiver()
  {
    if (networkReceiver != null) {
      // Nulled after unregistering so a second call does nothing.
      unregisterReceiver(networkReceiver);
      networkReceiver = null;
    }
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState)
  {
    super.onRestoreInstanceState(savedInstanceState);
    languageChanged = savedInstanceState.getBoolean("is_change_language");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // The toolbar's up arrow arrives as android.R.id.home and acts like the back button.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for LANGUAGE_CHANGE_REQUEST counts; without the extra, languageChanged
    // becomes false and no recreate happens.
    if (requestCode == LANGUAGE_CHANGE_REQUEST && resultCode == RESULT_OK) {
      languageChanged = data.getBooleanExtra("is_change_language", false);
      recreateIfLanguageChanged();
    }
  }

  private void recreateIfLanguageChanged()
  {
    if (languageChanged) recreateActivity();
  }

  /**
   * Recreates the activity after the language has changed
   */
  protected void recreateActivity()
  {
    recreate();
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    resumed = false;
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    resumed = true;
  }

  /**
   * Set title text
   */
  public void setTitleText(String text)
  {
    // Null or empty text keeps the current title.
    if (!TextUtils.isEmpty(text)) {
      if (toolbar != null) clearText(titleView);
      titleView.setText(text);
    }
  }

  /**
   * Need find logo image view first.
   *
   * @param logoResId resource integer of drawable
   */
  protected void setLogoResource(int logoResId)
  {
    if (toolbarLogo != null) toolbarLogo.setImageResource(logoResId);
  }

  protected Toolbar getToolbar()
  {
    return toolbar;
  }

  protected int getToolbarHeight()
  {
    return toolbar != null ? toolbar.getHeight() : 0;
  }

  protected void hideToolbar()
  {
    if (toolbar != null) {
      // The toolbar slides up by its own height over 400 ms and is then hidden after the same 400
      // ms; toolbar is checked again because unbind may have cleared it in between.
      toolbar.animate().translationY(-toolbar.getHeight()).setDuration(400).start();
      new Handler().postDelayed(() -> {
        if (toolbar != null) toolbar.setVisibility(View.INVISIBLE);
      }, 400);
    }
  }

  protected void showToolbar()
  {
    if (toolbar != null) {
      toolbar.setVisibility(View.VISIBLE);
      toolbar.animate().translationY(0).setDuration(400).start();
    }
  }

  @Override
  protected void attachBaseContext(Context newBase)
  {
    // AppSettings wraps the context first and Calligraphy wraps the result, so Calligraphy's
    // wrapper is outermost.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(AppSettings.wrapContext(newBase)));
  }

  protected boolean isLoading()
  {
    return loadingView != null && loadingView.getVisibility() == View.VISIBLE;
  }

  protected void hideLoading()
  {
    if (loadingView != null) loadingView.setVisibility(View.GONE);
  }

  protected void showLoading()
  {
    // The keyboard is hidden even when the layout has no loading view.
    KeyboardUtils.hideKeyboard(BaseActivity.this);
    if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
  }

  /** Shows the loading dialog over the screen while it waits for a request. */
  protected void showProgressDialog()
  {
    // The isShowing checks make repeated show or hide calls harmless.
    if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
  }

  protected void hideProgressDialog()
  {
    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
  }

  protected boolean isActivityResumed()
  {
    return resumed;
  }

  @Override
  public void onNetworkAvailable()
  {
    // These callbacks share loadingDialog with showProgressDialog, so regaining the network
    // dismisses it even if a caller showed it for a request.
    if (loadingDialog != null && loadingDialog.isShowing())
      loadingDialog.dismiss();
  }

  @Override
  public void onNetworkUnavailable()
  {
    if (loadingDialog != null && !loadingDialog.isShowing())
      loadingDialog.show();
  }

}
