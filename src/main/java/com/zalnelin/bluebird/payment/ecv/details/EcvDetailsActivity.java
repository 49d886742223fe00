/*
 * Shows the details of one e-voucher payment method: its title, the remaining budget and trip
 * texts, the car types and days it covers, and an optional rules section. The payment method
 * arrives as a parcelable intent extra and is handed to the injected presenter. It is kept in a
 * field that the presenter can later replace through onPaymentMethodLoaded. The presenter drives
 * the screen through the view callbacks, which toggle loading, fill the two lists and show
 * messages, while the retry menu item asks it to reload using the current method's ids.
 */
package com.zalnelin.bluebird.payment.ecv.details;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.authorized.BaseAuthorizedActivity;
import com.zalnelin.bluebird.model.cartype.CarType;
import com.zalnelin.bluebird.model.payment.EcvDay;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.payment.ecv.details.adapter.ItemEcvCarTypeAdapter;
import com.zalnelin.bluebird.payment.ecv.details.adapter.ItemEcvDaysAdapter;
import com.zalnelin.bluebird.util.KeyboardUtils;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class EcvDetailsActivity extends BaseAuthorizedActivity implements EcvDetailsContract.EcvDetailsView {

    @BindView(R.id.ecv_card_layout)
    View ecvCardLayout;
    @BindView(R.id.rv_car_type)
    RecyclerView rvCarType;
    @BindView(R.id.rv_days)
    RecyclerView rvDays;
    @BindView(R.id.rl_ecv_rules)
    View svEcvRules;
    @BindView(R.id.tv_ecv_name)
    TextView tvEcvName;
    @BindView(R.id.tv_ecv_remaining_budget)
    TextView tvEcvRemainingBudget;
    @BindView(R.id.tv_ecv_remaining_trip)
    TextView tvEcvRemainingTrip;
    @BindView(R.id.tv_title_car_type)
    TextView tvTitleCarType;

    @Inject
    EcvDetailsPresenter presenter;

    /**
     * The current payment method, first set from the intent and replaced on each presenter reload;
     * it feeds both the header texts and the ids sent on retry.
     */
    private PaymentMethod paymentMethod;
    private ItemEcvCarTypeAdapter carTypeAdapter;
    private ItemEcvDaysAdapter dayAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ecv_details;
    }

    @Override
    public void initComponents() {
        // Injection has to run first because loadIntentExtras calls the presenter, and the
        // adapters are attached before any data arrives so the presenter's list callbacks have
        // somewhere to put items.
        AndroidInjection.inject(this);

        setupAdapters();

        loadIntentExtras();
        // This reads the field that loadIntentExtras has just set, so the two calls must stay in
        // this order.
        showPaymentDetails();
    }

    @Override
    public void clearText(TextView textView) {
        // The given view gets the detail title while the toolbar title is emptied, so only the
        // heading in textView is shown.
        textView.setText(getString(R.string.evoucher_detail_title));
        ToolbarHelper.with(getToolbar())
                .clearTitle()
                .apply();
    }

    private void setupAdapters() {
        carTypeAdapter = new ItemEcvCarTypeAdapter();
        rvCarType.setLayoutManager(new LinearLayoutManager(this));
        rvCarType.setAdapter(carTypeAdapter);

        dayAdapter = new ItemEcvDaysAdapter();
        rvDays.setLayoutManager(new LinearLayoutManager(this));
        rvDays.setAdapter(dayAdapter);
    }

    private void loadIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paymentMethod = bundle.getParcelable("payment_method");
            // A true flag shows a close icon instead of a back arrow; a missing key reads as
            // false, which gives the back arrow.
            boolean isCloseBackAction = bundle.getBoolean("is_close_back_action");
            ToolbarHelper.with(getToolbar())
                    .setNavigationIcon(ContextCompat.getDrawable(this, isCloseBackAction ? R.drawable.nav_bar_close : R.drawable.md_nav_back))
                    .apply();
            // The presenter receives the method here and reports back through the view callbacks
            // below.
            presenter.loadPaymentMethod(paymentMethod);
        }
    }

    private void showPaymentDetails() {
        String displayName = paymentMethod.getTitle();
        tvEcvName.setText(displayName);

        tvEcvRemainingBudget.setText(paymentMethod.getRemainingBudgetText(this));
        tvEcvRemainingTrip.setText(paymentMethod.getRemainingTripText(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_retry_icon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.actions_retry) {
            // Retry uses the ids of whatever method is current, which may be the reloaded one
            // rather than the one from the intent.
            presenter.retry(paymentMethod.getId(), paymentMethod.getCarTypeId());
            KeyboardUtils.hideKeyboard(this);
            // Returning true marks the retry item as handled; any other item falls through to the
            // base class.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefreshRequested() {
        showLoading();
    }

    @Override
    public void onLoadingFinished() {
        hideLoading();
    }

    @Override
    public void onPaymentMethodLoaded(PaymentMethod paymentMethod) {
        // The held method is replaced before redrawing so that the header and any later retry use
        // the fresh data.
        this.paymentMethod = paymentMethod;
        showPaymentDetails();
    }

    @Override
    public void showCarTypes(List<CarType> carTypes) {
        // A null or empty list hides both the list and its title; setItems is not called then, so
        // earlier items stay in the adapter but out of sight.
        if (carTypes != null && !carTypes.isEmpty()) {
            rvCarType.setVisibility(View.VISIBLE);
            tvTitleCarType.setVisibility(View.VISIBLE);
            carTypeAdapter.setItems(carTypes);
        } else {
            rvCarType.setVisibility(View.GONE);
            tvTitleCarType.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDays(List<EcvDay> days) {
        // Unlike car types, days go straight to the adapter with no null or empty check and no
        // change of visibility.
        dayAdapter.setItems(days);
    }

    @Override
    public void showMessage(String message) {
        MessageToaster.show(this, message);
    }

    @Override
    public void setRulesVisible(User user) {
        // GONE rather than INVISIBLE, so a hidden rules section takes up no space in the layout.
        svEcvRules.setVisibility(user.isEcvRulesVisible() ? View.VISIBLE : View.GONE);
    }

}
