/*
 * Shows the unpaid bookings tab as a list with pull-to-refresh, endless scrolling and payment
 * retry, driven by UnpaidTripHistoryPresenter callbacks. Each refresh, on resume or on swipe, asks
 * the presenter to load and then refresh. onBookingsReset clears the paging state and list, while
 * onBookingsLoaded appends; both go through appendBookings. appendBookings sorts the list, saves
 * it to the BookingRepository, hands it to the adapter and updates the host activity's badge
 * count. For payments, the presenter supplies payment methods that feed both the adapter and
 * PaymentMethodDialog. A retry marks the row pending until onRetrySuccess or onRetryError clears
 * it.
 */
package com.zalnelin.bluebird.triphistory.unpaid;

import com.ykhdzr.flow.Flow;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BaseFragment;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.booking.BookingRepository;
import com.zalnelin.bluebird.customview.EndlessRecyclerScrollListener;
import com.zalnelin.bluebird.dialog.DialogBuilder;
import com.zalnelin.bluebird.dialog.payment.PaymentMethodDialog;
import com.zalnelin.bluebird.util.PaymentUtils;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.payment.creditcard.CreditCardActivity;
import com.zalnelin.bluebird.triphistory.TripHistoryActivity;
import com.zalnelin.bluebird.triphistory.TripHistoryView;
import com.zalnelin.bluebird.triphistory.detail.TripHistoryDetailActivity;
import com.zalnelin.bluebird.triphistory.unpaid.adapter.UnpaidTripHistoryAdapter;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.util.DataManager;
import com.zalnelin.bluebird.util.DateFormatter;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class UnpaidTripHistoryFragment extends BaseFragment implements UnpaidTripHistoryContract.View {

    @BindView(R.id.rv_trip_history)
    RecyclerView rvTripHistory;
    @BindView(R.id.srl_trip_history)
    SwipeRefreshLayout srlUnPaidTripHistory;
    @BindView(R.id.tv_empty_bookings)
    TextView tvEmptyBookings;

    @Inject
    UnpaidTripHistoryPresenter presenter;
    @Inject
    DataManager preferences;
    @Inject
    BookingRepository bookingRepository;

    private UnpaidTripHistoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<Booking> bookings;
    /**
     * page is the index sent to fetchPage and is raised after each load-more request. loadedCount
     * is the adapter's item count when the last load-more began. Both return to 0 in
     * onBookingsReset.
     */
    private int page, loadedCount;

    /**
     * paymentItems keeps the list exactly as the presenter sent it, and paymentMethods holds the
     * version built by PaymentUtils.buildItems. The adapter receives both lists, but only the
     * built one goes to the dialog.
     */
    private List<PaymentMethod> paymentItems, paymentMethods;
    /**
     * The last method chosen in the dialog, passed back in as the preselection the next time the
     * dialog opens.
     */
    private PaymentMethod selectedPayment;
    private TripHistoryView countListener;

    @Override
    public void setupViews() {
        // Injection runs first so that the presenter and repository fields are set before a
        // refresh or a presenter callback can reach them.
        AndroidSupportInjection.inject(this);
        setupAdapter();
        setupScrollListener();
        setupRefresh();
        // The spinner starts at once and stops in appendBookings or handleError, whichever the
        // first response triggers.
        showRefreshing();
        tvEmptyBookings.setText(R.string.unpaid_booking_empty);

        // The cast requires the host to be a TripHistoryActivity; any other host throws a
        // ClassCastException here.
        setCountListener((TripHistoryActivity) getActivity());
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab_trip_history;
    }

    private void setupAdapter() {
        bookings = new ArrayList<>();
        adapter = new UnpaidTripHistoryAdapter();
        adapter.setRetryPaymentListener(this::onPaymentAdded);
        adapter.setPaymentSelectorListener(this::showPaymentDialog);
        adapter.setOnItemClickListener(this::onItemClick);
        rvTripHistory.setAdapter(adapter);
        setupLayoutManager();
    }

    private void setupScrollListener() {
        EndlessRecyclerScrollListener scrollListener = new EndlessRecyclerScrollListener(layoutManager, 10) {
            @Override
            public void onLoadMore(int page) {
                // loadedCount is recorded before the request, and fetchPage receives page before
                // the increment. For example, with page at 0, this request is for page 0, the
                // counter becomes 1, and the footer spinner stays until appendBookings turns it
                // off.
                if (adapter.canLoadMore(10, loadedCount)) {
                    loadedCount = adapter.getItemCount();
                    loadPage();
                    UnpaidTripHistoryFragment.this.page++;
                    adapter.setFooterLoading(true);
                    adapter.notifyDataSetChanged();
                    onLoadMoreStarted(rvTripHistory, adapter, page);
                }
            }
        };

        rvTripHistory.addOnScrollListener(scrollListener);
    }

    private void setupRefresh() {
        srlUnPaidTripHistory.setColorSchemeColors(ContextCompat.getColor(getHostActivity(), R.color.colorPrimary));
        srlUnPaidTripHistory.setEnabled(true);
        srlUnPaidTripHistory.setOnRefreshListener(this::fetchBookings);
    }

    private void showRefreshing() {
        srlUnPaidTripHistory.setRefreshing(true);
    }

    public void setCountListener(TripHistoryView listener) {
        this.countListener = listener;
    }

    private void setupLayoutManager() {
        layoutManager = new LinearLayoutManager(getContext());
        rvTripHistory.setLayoutManager(layoutManager);
    }

    private void loadPage() {
        presenter.fetchPage(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleRefresh();
    }

    /**
     * post queues the fetch on the refresh layout's message queue, so it runs after onResume has
     * returned rather than inside it.
     */
    private void scheduleRefresh() { srlUnPaidTripHistory.post(this::fetchBookings); }

    private void fetchBookings() {
        // The access token is read from AppSettings on every fetch. loadBookings always comes
        // before refreshBookings.
        presenter.loadBookings(AppSettings.getAccessToken(getContext()));
        presenter.refreshBookings();
    }

    /**
     * A top-up opens the credit card screen and changes no row. Otherwise the presenter is asked
     * to add the payment, and the row is marked pending at once, before any result arrives.
     */
    public void onPaymentAdded(int position, long bookingId, String crn, String cardNumber, boolean topUp) {
        if (topUp) {
            openCreditCard();
        } else {
            presenter.addPaymentMethod(position, bookingId, crn, cardNumber);
            updateBookingState(position, true);
        }
    }

    private void openCreditCard() {
        Flow.with(this).start(CreditCardActivity.class);
    }

    private void updateBookingState(int position, boolean isPending) {
        // The flag is set on the adapter's item at that position, and only that row is redrawn.
        Booking b = (Booking) adapter.getItem(position);
        b.setPaymentPending(isPending);
        adapter.notifyItemChanged(position);
    }

    public void showPaymentDialog(Booking booking) {
        PaymentMethodDialog dialog = PaymentMethodDialog.newInstance(paymentMethods, selectedPayment, DateFormatter.today(), booking.getBookingCode(), false);
        dialog.setOnPaymentSelectedListener(paymentMethod -> {
            selectedPayment = paymentMethod;
            // The row index comes from the fragment's bookings list. This matches the adapter's
            // order because appendBookings hands that same list to the adapter.
            adapter.selectPosition(bookings.indexOf(booking));
            adapter.addPaymentItem(paymentMethod);
            adapter.notifyItemChanged(bookings.indexOf(booking));

            dialog.dismiss();
        });

        // The dialog is shown through the host activity's framework FragmentManager, not a support
        // one.
        dialog.showDialog(getHostActivity().getFragmentManager());
    }

    @Override
    public void onBookingsLoaded(List<Booking> bookingList) {
        appendBookings(bookingList);
    }

    /**
     * Example: 3 new bookings added to 10 shown gives 13 sorted newest first, a badge of 13, the
     * full list saved, and the footer spinner off. An empty incoming list leaves the empty message
     * as it is unless the whole list is empty, in which case it is shown below.
     */
    private void appendBookings(List<Booking> bookingList) {
        hideRefreshing();

        if (!bookingList.isEmpty()) {
            tvEmptyBookings.setVisibility(View.GONE);

            bookings.addAll(bookingList);
            sortBookings();
        }

        countListener.setBadgeCount(bookings.size());

        bookingRepository.saveBookings(bookings);
        adapter.setBookings(bookings);
        adapter.setFooterLoading(false);
        adapter.notifyDataSetChanged();

        if (bookings.isEmpty()) {
            tvEmptyBookings.setVisibility(View.VISIBLE);
        }
    }

    private void hideRefreshing() {
        stopRefreshingIfActive();
    }

    private void sortBookings() {
        // Newest first by createdAt. Long.compare avoids the overflow that subtracting two long
        // timestamps into an int could cause.
        Collections.sort(bookings, (booking1, booking2) ->
                Long.compare(booking2.getCreatedAt(), booking1.getCreatedAt()));
    }

    private void stopRefreshingIfActive() {
        if (srlUnPaidTripHistory.isRefreshing()) {
            srlUnPaidTripHistory.setRefreshing(false);
        }
    }

    @Override
    public void onLoadError(String errorMessage) {
        handleError(errorMessage);
    }

    @Override
    public void onBookingsReset(List<Booking> bookingList) {
        // Paging state and the list are cleared before the append, so a refresh replaces the rows
        // instead of adding them after the old ones.
        loadedCount = 0;
        page = 0;
        bookings.clear();

        appendBookings(bookingList);
    }

    @Override
    public void onRefreshError(String errorMessage) {
        handleError(errorMessage);
    }

    @Override
    public void showPaymentMethods(List<PaymentMethod> paymentMethods) {
        applyPaymentMethods(paymentMethods);
    }

    private void applyPaymentMethods(List<PaymentMethod> paymentMethods) {
        paymentItems = paymentMethods;
        this.paymentMethods = PaymentUtils.buildItems(paymentMethods);
        setPaymentItems();
        setPaymentMethods();
        adapter.notifyDataSetChanged();
    }

    private void setPaymentItems() {
        adapter.setPaymentItems(paymentItems);
    }

    private void setPaymentMethods() {
        adapter.setPaymentMethods(paymentMethods);
    }

    @Override
    public void onPaymentMethodUpdated(PaymentMethod paymentMethod) {
        updateItem(paymentMethod);
    }

    private void updateItem(PaymentMethod paymentMethod) {
        // Until showPaymentMethods has run at least once, payment method updates are ignored.
        if (paymentItems != null) {
            addItem(paymentMethod);
            removeItem(paymentMethod);
            adapter.notifyDataSetChanged();
        }
    }

    private void addItem(PaymentMethod paymentMethod) {
        adapter.addPaymentItem(paymentMethod);
    }

    private void removeItem(PaymentMethod paymentMethod) {
        adapter.removePaymentItem(paymentMethod);
    }

    @Override
    public void showToast(String errorMessage) {
        MessageToaster.show(getHostActivity(), errorMessage);
    }

    @Override
    public void onRetrySuccess(int position, long bookingId) {
        // The pending mark is cleared first, so the row redraws before the presenter acknowledges
        // the payment and the success dialog opens.
        updateBookingState(position, false);

        presenter.acknowledgePayment(bookingId);
        showRetrySuccess();
    }

    private void showRetrySuccess() {
        DialogBuilder.with(getActivity()).
                setMessage(getString(R.string.retry_success_message)).
                show();
    }

    @Override
    public void onRetryError(int position, long bookingId, String errorMessage) {
        MessageToaster.show(getHostActivity(), errorMessage);
        updateBookingState(position, false);

    }

    @Override
    public void onBookingUpdated(Booking booking) {
        // A booking still pending is redrawn in place, with the booking passed as the change
        // payload. Any other booking is removed from both the list and the adapter. In both cases
        // the saved list and the badge are then updated to the new size.
        int position = bookings.indexOf(booking);
        if (booking.isPaymentPending()) {
            adapter.notifyItemChanged(position, booking);
        } else {
            bookings.remove(position);
            adapter.notifyItemRemoved(position);
        }

        bookingRepository.saveBookings(bookings);
        countListener.setBadgeCount(bookings.size());
    }

    @Override
    public void showErrorMessage(String message) {
        MessageToaster.show(getHostActivity(), message);
    }

    private void handleError(String errorMessage) {
        hideRefreshing();
        MessageToaster.show(getHostActivity(), errorMessage);
    }

    public void onItemClick(int position) {
        Booking booking = (Booking) adapter.getItem(position);
        openBookingDetail(booking);
    }

    private void openBookingDetail(Booking booking) {
        // getItem can yield null, and in that case no detail screen is opened.
        if (booking == null) return;

        Bundle bundle = new Bundle();
        // These extra keys must match the ones TripHistoryDetailActivity reads. failed_transaction
        // is always true from this tab.
        bundle.putParcelable("booking_model", booking);
        bundle.putBoolean("failed_transaction", true);
        Flow.with(this).extras(bundle).start(TripHistoryDetailActivity.class);
    }
}
