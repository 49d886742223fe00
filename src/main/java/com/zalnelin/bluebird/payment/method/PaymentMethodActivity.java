/*
 * Shows the user's payment methods in a pull-to-refresh list and lets them add new ones. On every
 * resume it asks the presenter for the user's methods and for the options that can be added, both
 * keyed by the phone number from AppSettings. The presenter answers through the view callbacks,
 * which fill the adapter and push each list into a BehaviorSubject. The two subjects are combined
 * so the add button is enabled only while both lists are non-empty. Tapping a row opens a
 * dashboard or details screen chosen by the method's type, and picking an option in the add dialog
 * opens the add flow and records an analytics event.
 */
package com.zalnelin.bluebird.payment.method;

import io.reactivex.subjects.Subject;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import timber.log.Timber;
import com.ykhdzr.flow.Flow;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.util.AppPreferences;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.dialog.payment.AddPaymentMethodDialog;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.util.PaymentCardHandler;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.model.ValueHolder;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.payment.PaymentOption;
import com.zalnelin.bluebird.payment.details.PaymentDetailsActivity;
import com.zalnelin.bluebird.payment.ecv.details.EcvDetailsActivity;
import com.zalnelin.bluebird.payment.method.adapter.PaymentMethodAdapter;
import com.zalnelin.bluebird.payment.tripvoucher.AddTripVoucherActivity;
import com.zalnelin.bluebird.payment.tripvoucher.details.TripVoucherDetailActivity;
import com.zalnelin.bluebird.payment.wallet.dana.dashboard.DanaDashboardActivity;
import com.zalnelin.bluebird.payment.wallet.linkaja.dashboard.LinkAjaDashboardActivity;
import com.zalnelin.bluebird.payment.wallet.paypro.dashboard.PayproDashboardActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dagger.android.AndroidInjection;


import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view. PaymentMethodPresenter drives loading, and the on...Loaded
 * callbacks feed both the adapter and the two subjects.
 */
public class PaymentMethodActivity extends BaseActivity implements PaymentMethodContract.PaymentMethodView {

    @BindView(R.id.add_payment_btn)
    public Button addPaymentBtn;

    @BindView(R.id.swipe_refresh_view)
    public SwipeRefreshLayout refreshLayout;

    @BindView(R.id.rv_payment_method)
    public RecyclerView rvPaymentMethod;

    private PaymentMethodAdapter adapter;
    /**
     * Holds the latest list from the presenter. It starts empty and is passed to the add dialog
     * together with the options.
     */
    private List<PaymentMethod> paymentMethods;
    /**
     * Holds the row tapped last. The open... helpers read this field instead of taking a
     * parameter, so it must be set before they run.
     */
    private PaymentMethod selectedPaymentMethod;

    /**
     * BehaviorSubjects keep their latest value, so the combined observable sees a list whether it
     * arrives before or after the subscription made in initComponents.
     */
    private Subject<ValueHolder<List<PaymentOption>>> addPaymentOptionsRelay = BehaviorSubject.create();
    private Subject<ValueHolder<List<PaymentMethod>>> paymentMethodsRelay = BehaviorSubject.create();
    /**
     * Stays null until the first options load and is passed to the add dialog as it is.
     */
    private List<PaymentOption> addPaymentOptions;

    @Inject
    PaymentMethodPresenter presenter;

    /**
     * The order of steps matters. Injection must come before anything that touches presenter, and
     * the adapter must exist before onPaymentMethodsLoaded calls adapter.setItems. The bound views
     * are used directly, so they must already be bound when this runs. For a logged-in user it
     * immediately starts AddTripVoucherActivity and records the trip-voucher event. The add-button
     * subscription is made last and for every user.
     */
    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        setupToolbar();
        registerNetworkReceiver();
        initLoadingDialog();
        if (AppPreferences.isLoggedIn()) {
            hasPresenter();
        }
        unregisterNetworkReceiver();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_payment_method;
    }

    /**
     * Sets the given text view to the payment_item string and replaces the toolbar navigation icon
     * with the close drawable.
     */
    @Override
    public void clearText(TextView textView) {
        textView.setText(R.string.payment_item);
        ToolbarHelper.with(getToolbar())
                .setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_bar_close))
                .apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Runs on every return to the screen, so both lists are reloaded after a dashboard, details
     * screen or add flow closes. The spinner turns on at once, and the load is posted to the
     * layout's queue so it runs after onResume returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshLayout.setRefreshing(true);
        refreshLayout.post(this::refreshData);
    }

    /**
     * Fires both requests with the same phone number. They finish independently, and the spinner
     * stops only when the methods result arrives or a load error is shown.
     */
    private void refreshData() {
        presenter.loadPaymentMethods(AppSettings.getPhone(this));
        presenter.loadPaymentOptions(AppSettings.getPhone(this));
    }

    /**
     * Replaces the list, redraws it and stops the spinner. It then emits to the subject so the add
     * button is evaluated again.
     */
    @Override
    public void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
        adapter.setItems(paymentMethods);

        hideRefreshing();
        paymentMethodsRelay.onNext(new ValueHolder<>(paymentMethods));
    }

    /**
     * Appends one row but emits nothing to paymentMethodsRelay, so the add button keeps its state
     * until the next full load.
     */
    @Override
    public void onPaymentMethodAdded(PaymentMethod paymentMethod) {
        adapter.addItem(paymentMethod);
    }

    /**
     * Leaves the spinner running; it is stopped by onPaymentMethodsLoaded or showLoadError.
     */
    @Override
    public void onPaymentOptionsLoaded(List<PaymentOption> paymentOptions) {
        this.addPaymentOptions = paymentOptions;
        addPaymentOptionsRelay.onNext(new ValueHolder<>(paymentOptions));
    }

    @Override
    public void showError(String error) {
        MessageToaster.show(this, error);
    }

    /**
     * Handles load failures, so it also clears the spinner that onResume or a pull started.
     * showError leaves the spinner as it is.
     */
    @Override
    public void showLoadError(String error) {
        hideRefreshing();
        MessageToaster.show(this, error);
    }

    /**
     * refreshLayout is null once the view bindings are cleared, so a late callback must not touch
     * it.
     */
    private void hideRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Colours the pull-to-refresh spinner and makes a pull run the same two loads as onResume.
     */
    private void setupToolbar() {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this::refreshData);
    }

    /**
     * Gives the list a vertical linear layout; without a layout manager the RecyclerView lays out
     * no rows.
     */
    private void registerNetworkReceiver() {
        rvPaymentMethod.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Creates the adapter over an empty list so the screen can render before data arrives, and
     * routes row taps to onPaymentMethodClick. Change animations are turned off so that rebinding
     * a changed row does not cross-fade it.
     */
    private void initLoadingDialog() {
        paymentMethods = new ArrayList<>();
        adapter = new PaymentMethodAdapter();
        adapter.setItems(paymentMethods);
        adapter.setOnItemClickListener(this::onPaymentMethodClick);
        rvPaymentMethod.setAdapter(adapter);

        RecyclerView.ItemAnimator itemAnimator = rvPaymentMethod.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Starts AddTripVoucherActivity, then records the trip-voucher add event.
     */
    private void hasPresenter() {
        recreateIfLanguageChanged();
        showAddTripVoucherInfo();
    }

    /**
     * Ties the add-button subscription to the activity's lifecycle. AutoDispose disposes it at the
     * lifecycle event that matches the one it was subscribed in, and errors are only logged.
     */
    private void unregisterNetworkReceiver() {
        createAddButtonEnabledObservable()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::setAddButtonEnabled, Timber::i);
    }

    /**
     * The button binding may already be cleared when a value arrives.
     */
    private void setAddButtonEnabled(boolean enabled) {
        if (addPaymentBtn != null) {
            addPaymentBtn.setEnabled(enabled);
        }
    }

    /**
     * Opens the trip-voucher add screen, passing the add-payment-menu source value under
     * source_add_payment.
     */
    private void recreateIfLanguageChanged() {
        Bundle bundle = new Bundle();
        bundle.putString("source_add_payment",
                PaymentOption.PaymentSource.ADD_PAYMENT_MENU.getValue());
        Flow.with(this).extras(bundle).start(AddTripVoucherActivity.class);
    }

    // Emits true once both the payment options and the payment methods have been loaded.
    private Observable<Boolean> createAddButtonEnabledObservable() {
        // Emits nothing until both subjects have emitted at least once. After that it is true only
        // while neither latest holder reports isEmpty(). Example: non-empty options and then empty
        // methods give false, and a later non-empty methods list gives true. distinctUntilChanged
        // stops repeated loads from setting the button again.
        return Observable.combineLatest(addPaymentOptionsRelay.map(it -> !it.isEmpty()),
                paymentMethodsRelay.map(it -> !it.isEmpty()), (option, method) -> option && method).distinctUntilChanged();
    }

    /**
     * Hands the latest options and methods to the dialog and sends the chosen option to
     * handleAddPaymentOption.
     */
    @OnClick
    public void onAddPaymentBtnClick() {
        AddPaymentMethodDialog dialog = AddPaymentMethodDialog.newInstance(addPaymentOptions, paymentMethods);
        dialog.setSelectionListener(this::handleAddPaymentOption);
        dialog.showDialog(getFragmentManager());
    }

    /**
     * Only card-type options start an add flow; any other option just shows the unavailable toast.
     * For a card option the flow opens first and the analytics event is recorded afterwards.
     */
    private void handleAddPaymentOption(PaymentOption paymentOption) {
        if (paymentOption.isPaymentCardOption()) {
            PaymentCardHandler.openAddPayment(paymentOption, this, PaymentOption.PaymentSource.ADD_PAYMENT_MENU.getValue());
            dispatchAddPaymentOption(paymentOption);
        } else {
            showUnavailableMessage();
        }
    }

    /**
     * Checks run in this order and the first match wins; each match only records an analytics
     * event. An option that matches none shows the unavailable toast.
     */
    private void dispatchAddPaymentOption(PaymentOption paymentOption) {
        if (paymentOption.isEvoucher()) {
            showAddEvoucherInfo();
        } else if (paymentOption.isTcash()) {
            showAddTcashInfo();
        } else if (paymentOption.isCreditCard()) {
            showAddCreditCardInfo();
        } else if (paymentOption.isTripVoucher()) {
            showAddTripVoucherInfo();
        } else if (paymentOption.isPaypro()) {
            showAddPayproInfo();
        } else if (paymentOption.isDana()) {
            showAddDanaInfo();
        } else {
            showUnavailableMessage();
        }
    }

    private void showUnavailableMessage() {
        MessageToaster.show(this, getString(R.string.payment_method_not_available));
    }

    /**
     * Each of these helpers records one event under the add-payment category and the menu action
     * with value 1. Only the label string differs between them.
     */
    private void showAddEvoucherInfo() {
        analytics.trackEvent(getString(R.string.add_payment_category), getString(R.string.add_evoucher_label), getString(R.string.menu_action), 1L);
    }

    private void showAddTcashInfo() {
        analytics.trackEvent(getString(R.string.add_payment_category), getString(R.string.add_tcash_label), getString(R.string.menu_action), 1L);
    }

    private void showAddCreditCardInfo() {
        analytics.trackEvent(getString(R.string.add_payment_category), getString(R.string.add_credit_card_label), getString(R.string.menu_action), 1L);
    }

    private void showAddTripVoucherInfo() {
        analytics.trackEvent(getString(R.string.add_payment_category), getString(R.string.add_trip_voucher_label), getString(R.string.menu_action), 1L);
    }

    private void showAddPayproInfo() {
        analytics.trackEvent(getString(R.string.add_payment_category), getString(R.string.add_paypro_label), getString(R.string.menu_action), 1L);
    }

    private void showAddDanaInfo() {
        analytics.trackEvent(getString(R.string.add_payment_category), getString(R.string.add_dana_label), getString(R.string.menu_action), 1L);
    }

    /**
     * The order of checks decides the screen. A wallet type opens its dashboard only when enabled,
     * and a disabled wallet falls through to the later checks. A method that matches no branch
     * opens nothing, for example a disabled Dana method that is not ECV, trip voucher or credit
     * card. The cast expects the item at that position to be a PaymentMethod.
     */
    private void onPaymentMethodClick(int position) {
        selectedPaymentMethod = (PaymentMethod) adapter.getItem(position);
        if (selectedPaymentMethod.isPaypro() && selectedPaymentMethod.isEnabled()) {
            openPayproDashboard(selectedPaymentMethod.getPhoneNumber());
        } else if (selectedPaymentMethod.isLinkAja() && selectedPaymentMethod.isEnabled()) {
            openLinkAjaDashboard(selectedPaymentMethod.getPhoneNumber());
        } else if (selectedPaymentMethod.isDana() && selectedPaymentMethod.isEnabled()) {
            openDanaDashboard(selectedPaymentMethod.getPhoneNumber());
        } else if (selectedPaymentMethod.isEcv()) {
            openEcvDetails();
        } else if (selectedPaymentMethod.isTripVoucher()) {
            openTripVoucherDetails();
        } else if (selectedPaymentMethod.isCreditCard()) {
            openPaymentDetails();
        }
    }

    /**
     * The wallet dashboards receive the phone number under the phone key.
     */
    private void openPayproDashboard(String phoneNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phoneNumber);
        Flow.with(this).extras(bundle).start(PayproDashboardActivity.class);
    }

    private void openLinkAjaDashboard(String phoneNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phoneNumber);
        Flow.with(this).extras(bundle).start(LinkAjaDashboardActivity.class);
    }

    /**
     * Unlike the Paypro and LinkAja dashboards, the Dana dashboard also receives the whole
     * selected method as a parcelable.
     */
    private void openDanaDashboard(String phoneNumber) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_method", selectedPaymentMethod);
        bundle.putString("phone", phoneNumber);
        Flow.with(this).extras(bundle).start(DanaDashboardActivity.class);
    }

    private void openEcvDetails() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_method", selectedPaymentMethod);
        Flow.with(this).extras(bundle).start(EcvDetailsActivity.class);
    }

    /**
     * The detail screen always receives a list under payment_methods. For a group it is the
     * group's details copied into an ArrayList, as putParcelableArrayList requires; otherwise it
     * is a one-element list holding the single voucher.
     */
    private void openTripVoucherDetails() {
        Bundle bundle = new Bundle();
        if (selectedPaymentMethod.isTripVoucherGroup())
            bundle.putParcelableArrayList("payment_methods", new ArrayList<>(selectedPaymentMethod.getDetails()));
        else {
            ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
            paymentMethods.add(selectedPaymentMethod);
            bundle.putParcelableArrayList("payment_methods", paymentMethods);
        }
        Flow.with(this).extras(bundle).start(TripVoucherDetailActivity.class);
    }

    /**
     * A credit card opens the generic details screen, which receives the method as a parcelable.
     */
    private void openPaymentDetails() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_method", selectedPaymentMethod);
        Flow.with(this).extras(bundle).start(PaymentDetailsActivity.class);
    }
}
