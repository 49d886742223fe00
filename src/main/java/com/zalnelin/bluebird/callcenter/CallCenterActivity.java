/*
 * Shows a pull-to-refresh list of call centers, lets the user dial one after a confirmation
 * dialog, and sends the device location to the presenter. Loading starts the spinner and asks the
 * presenter, which answers through showCallCenters or showError. The full loaded list is kept in
 * allItems and the displayed list in items, so a filter set later is reapplied to the full list.
 * Tapping a row selects the item, logs an analytics event, strips the number and asks for
 * confirmation before dialing.
 */
package com.zalnelin.bluebird.callcenter;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDispose;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import timber.log.Timber;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.analytics.AnalyticsEvents;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.util.RequestCodeGenerator;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.callcenter.adapter.CallCenterAdapter;
import com.zalnelin.bluebird.data.ErrorConsumer;
import com.zalnelin.bluebird.dialog.DialogBuilder;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.model.callcenter.CallCenterItem;
import com.zalnelin.bluebird.model.filter.CallCenterFilter;


import dagger.android.AndroidInjection;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CallCenterActivity extends BaseActivity implements CallCenterContract.View {

    /**
     * Taken from RequestCodeGenerator once, when the class is initialised; it identifies the
     * request made by the location-settings resolution dialog.
     */
    private static final int REQUEST_CHECK_SETTINGS = RequestCodeGenerator.next();

    @Inject
    CallCenterPresenter presenter;
    @BindView(R.id.rv_call_center)
    RecyclerView rvCallCenter;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefresh;
    private CallCenterAdapter adapter;
    private List<CallCenterItem> items;
    /**
     * Starts empty so that setFilter before the first load works on an empty list rather than
     * null.
     */
    private List<CallCenterItem> allItems = new ArrayList<>();
    private CallCenterItem selectedItem;
    private String phoneNumber;
    private CallCenterFilter filter;

    @Override
    public void initComponents() {
        // Injection must come first: the presenter field is null until then, and loadCallCenters
        // uses it.
        AndroidInjection.inject(this);
        CallCenterActivityPermissions.requestLocationUpdates(this);
        setupSwipeRefresh();
        setupRecyclerView();
        // Runs last because the refresh layout and the adapter must exist before results arrive in
        // showCallCenters.
        loadCallCenters();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_call_center;
    }

    /**
     * Sets the toolbar title to the call center label and uses the close icon for navigation.
     */
    @Override
    public void clearText(TextView tvToolbar) {
        tvToolbar.setText(R.string.call_center_item);
        ToolbarHelper.with(getToolbar())
                .setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_bar_close))
                .apply();
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.colorPrimary));

        swipeRefresh.setOnRefreshListener(() -> loadCallCenters());
    }

    private void setupRecyclerView() {
        adapter = new CallCenterAdapter();
        items = new ArrayList<>();
        adapter.setItems(items);
        rvCallCenter.setLayoutManager(new LinearLayoutManager(this));
        rvCallCenter.setAdapter(adapter);
        adapter.setOnItemClickListener(i -> {
            onItemClick(i);
        });
    }

    private void loadCallCenters() {
        showRefreshing();
        // The presenter call is posted to the refresh view's message queue, so it runs on a later
        // main-thread pass after the spinner has been switched on.
        swipeRefresh.post(() -> {
            presenter.loadCallCenters();
        });
    }

    private void showRefreshing() {
        swipeRefresh.setRefreshing(true);
    }

    /**
     * selectedItem is set first because tracking and number parsing both read it.
     */
    private void onItemClick(int position) {
        selectedItem = adapter.getItem(position);
        trackItemSelected();
        parsePhoneNumber();
        showCallConfirmation();
    }

    private void trackItemSelected() {
        AnalyticsTracker.getInstance().track(AnalyticsEvents.callCenterSelected(selectedItem));
    }

    private void parsePhoneNumber() {
        // Removes spaces and parentheses only; for example "(12) 345 67" becomes "1234567", while
        // dashes or a plus sign stay.
        phoneNumber = selectedItem.getNumber().replaceAll("[ ()]", "");
    }

    private void showCallConfirmation() {
        DialogBuilder.with(this)
                .setTitle(getString(R.string.call_phone_permission_title))
                .setMessage(getString(R.string.call_confirmation))
                .setOnConfirmListener(() -> callPhone())
                .show();
    }

    private void callPhone() {
        // Skips dialing when parsing left no number; isEmpty already covers the null case as well.
        if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber)) {
            CallCenterActivityPermissions.dial(this, phoneNumber);
        }
    }

    @SuppressLint("MissingPermission")
    public void dial(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showCallCenters(List<CallCenterItem> callCenters) {
        hideRefreshing();
        // Both fields point at the same received list until applyFilter assigns a filtered result
        // to items.
        allItems = callCenters;
        items = callCenters;
        applyFilter();
        refreshAdapter();
    }

    private void hideRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    private void applyFilter() {
        // With no filter set, items stays the full list.
        if (filter != null) items = CallCenterFilterHelper.apply(items, filter);
    }

    private void refreshAdapter() {
        adapter.setItems(items);
    }

    @Override
    public void showError(String error) {
        hideRefreshing();
        MessageToaster.show(this, error);
    }

    @Override
    public void setFilter(CallCenterFilter filter) {
        // The filter is applied to the last loaded, unfiltered list.
        this.filter = filter;
        items = allItems;
        applyFilter();
        refreshAdapter();
    }

    @Override
    public void showMessage(String message) {
        MessageToaster.show(this, message);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates() {
        // Both the settings check and the location updates use this one request.
        LocationRequest request = LocationRequest.create()
                .setPriority(100)
                .setInterval(10000L)
                .setFastestInterval(60000L);

        ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(this);
        locationProvider
                .checkLocationSettings(new com.google.android.gms.location.LocationSettingsRequest.Builder()
                        .addLocationRequest(request)
                        .setAlwaysShow(true)
                        .build())
                .doOnNext((Consumer<com.google.android.gms.location.LocationSettingsResult>) result -> {
                    Status status = result.getStatus();
                    // 6: the settings can be fixed by showing the user a resolution dialog
                    if (status.getStatusCode() == 6) {
                        try {
                            status.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // A failure to launch the dialog is only logged, and location updates
                            // are still requested.
                            Timber.e(e.getMessage());
                        }
                    }
                })
                .flatMap(result -> locationProvider.getUpdatedLocation(request))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(location -> sendLocation(location), new ErrorConsumer());
    }

    private void sendLocation(Location location) {
        // Only latitude and longitude are forwarded; the other fields of the fix are dropped.
        presenter.updateLocation(location.getLatitude(), location.getLongitude());
    }
}
