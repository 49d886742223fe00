/*
 * Lists the payment options a user can add, marks the ones they already hold, and lets them start
 * adding one or skip ahead. On every resume it subscribes to two BehaviorSubjects and then asks
 * the presenter for both lists. The presenter answers through onPaymentMethods and
 * onAddedPaymentMethods, and each of these stores its list in a field before pushing it into its
 * subject. Once both subjects hold a value, every later delivery marks matching options as added
 * and gives the options list to the adapter. A successful add result renames the skip action to
 * next and reloads both lists.
 */
package com.zalnelin.bluebird.payment.morewaystopay;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import timber.log.Timber;
import com.ykhdzr.flow.Flow;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.model.ValueHolder;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.payment.PaymentOption;
import com.zalnelin.bluebird.payment.morewaystopay.adapter.AddPaymentMethodAdapter;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.util.PaymentCardHandler;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.welcome.WelcomeActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;


import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class MoreWaysToPayActivity extends BaseActivity implements MoreWaysToPayContract.View {

  @BindView(R.id.rv_add_payment_method)
  RecyclerView rvAddPaymentMethod;

  @Inject
  MoreWaysToPayPresenter presenter;

  private List<PaymentOption> paymentMethods;
  private List<PaymentMethod> addedPaymentMethods;
  private AddPaymentMethodAdapter paymentMethodAdapter;
  private Menu menu;
  /**
   * Holds the latest delivery of added methods; a BehaviorSubject replays it to each new
   * subscriber, so a subscription made on a later resume sees the last list at once.
   */
  private BehaviorSubject<ValueHolder<List<PaymentMethod>>> addedPaymentMethodsSubject =
          BehaviorSubject.create();
  private BehaviorSubject<ValueHolder<List<PaymentOption>>> paymentMethodsSubject =
          BehaviorSubject.create();

  @Override
  public int getLayoutResId() {
    return R.layout.activity_more_ways_to_pay;
  }

  @Override
  public void initComponents() {
    AndroidInjection.inject(this);

    setupRecyclerView();
  }

  @Override
  public void clearText(TextView toolbarTitle) {
    toolbarTitle.setText(R.string.more_ways_to_pay_title);
    ToolbarHelper.with(getSupportActionBar()).apply();
  }

  @Override
  public BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the skip action is handled here; any other item goes to the superclass, and its return
    // value is passed on.
    boolean show = true;

    if (item.getItemId() == R.id.actions_skip) {
      goToWelcome();
      trackSkipEvent();
    } else {
      show = super.onOptionsItemSelected(item);
    }

    return show;
  }

  /**
   * NEW_TASK with CLEAR_TASK makes the welcome screen the root of a fresh task, so pressing back
   * from there cannot return to this screen.
   */
  private void goToWelcome() {
    Flow.with(this)
            .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .start(WelcomeActivity.class);
  }

  private void trackSkipEvent() {
    analytics.trackEvent(
            getString(R.string.add_payment_category),
            getString(R.string.payment_introduction_skip_label),
            getString(R.string.payment_introduction_skip_aciton),
            0L
    );
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      // menu is the one stored by onCreateOptionsMenu; after a successful add the skip action
      // reads as next, and the reload shows the new method as added.
      menu.findItem(R.id.actions_skip).setTitle(R.string.next);
      loadPaymentData();
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  private void loadPaymentData() {
    presenter.loadAddedPaymentMethods(AppSettings.getAccessToken(this));
    presenter.loadPaymentOptions(AppSettings.getAccessToken(this));
  }

  @Override
  protected void onResume() {
    // Subscribing before loading lets the subscriber see the fresh deliveries; AutoDispose ends a
    // subscription made in onResume at onPause, so resumes do not pile up subscriptions.
    observePaymentData();
    loadPaymentData();

    super.onResume();
  }

  private void observePaymentData() {
    isPaymentDataLoaded()
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(hasBoth -> showPaymentOptions(), Timber::i);
  }

  // Emits once both the payment options and the added payment methods have arrived, and again on
  // every later delivery of either list, so a reload after an add redraws the options.
  private Observable<Boolean> isPaymentDataLoaded() {
    return Observable
            .combineLatest(
                    paymentMethodsSubject
                            .map(holder -> !holder.isEmpty()),
                    addedPaymentMethodsSubject
                            .map(holder -> !holder.isEmpty()),
                    (paymentMethods, addedPayments) -> paymentMethods && addedPayments
            );
  }

  private void showPaymentOptions() {
    // Marking must run before setItems, because it changes the same PaymentOption objects that the
    // adapter then displays.
    markAddedPaymentOptions();
    paymentMethodAdapter.setItems(paymentMethods);
  }

  // Flags every option whose code matches a payment method the user already has.
  private void markAddedPaymentOptions() {
    // With no added methods, nothing is marked and the options are shown as received.
    if (addedPaymentMethods == null || addedPaymentMethods.isEmpty()) {
      return;
    }

    // Each added method is compared with every option, so one code marks all options that carry
    // it; the match ignores case, so an added code "card" marks an option coded "CARD".
    for (PaymentMethod addedPaymentMethod : addedPaymentMethods) {
      for (PaymentOption paymentMethod : paymentMethods) {
        if (paymentMethod.getCode().equalsIgnoreCase(addedPaymentMethod.getCode())) {
          paymentMethod.setAdded(true);
        }
      }
    }
  }

  private void setupRecyclerView() {
    paymentMethodAdapter = new AddPaymentMethodAdapter();
    rvAddPaymentMethod.setLayoutManager(new LinearLayoutManager(MoreWaysToPayActivity.this));
    paymentMethodAdapter.setOnItemClickListener(MoreWaysToPayActivity.this::onItemClicked);
    rvAddPaymentMethod.setAdapter(paymentMethodAdapter);
  }

  /**
   * position comes from the row's Add button; the cast holds because this adapter only receives
   * the PaymentOption list from showPaymentOptions.
   */
  private void onItemClicked(int position) {
    PaymentOption paymentMethod =
            (PaymentOption) paymentMethodAdapter.getItem(position);
    // An available option opens the add flow tagged as coming from registration; any other option
    // only shows a toast.
    if (paymentMethod.isAvailable()) {
      PaymentCardHandler.openAddPayment(
              paymentMethod, this, PaymentOption.PaymentSource.ADD_PAYMENT_REGISTER.getValue()
      );
    } else {
      showNotAvailableMessage();
    }
  }

  private void showNotAvailableMessage() {
    MessageToaster.show(this, getString(R.string.payment_method_not_available));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_skip, menu);
    this.menu = menu;
    return true;
  }

  @Override
  public void onAddedPaymentMethods(List<PaymentMethod> paymentMethods) {
    // The field must be set before onNext, because the subscriber reads the fields and not the
    // emitted holder.
    addedPaymentMethods = paymentMethods;
    addedPaymentMethodsSubject.onNext(new ValueHolder<>(paymentMethods));
  }

  @Override
  public void onPaymentMethods(List<PaymentOption> paymentMethods) {
    this.paymentMethods = paymentMethods;
    paymentMethodsSubject.onNext(new ValueHolder<>(paymentMethods));
  }

  @Override
  public void showError(String errorMsg) {
    MessageToaster.show(this, errorMsg);
  }

  @Override
  public void showMessage(String message) {
    MessageToaster.show(this, message);
  }
}
