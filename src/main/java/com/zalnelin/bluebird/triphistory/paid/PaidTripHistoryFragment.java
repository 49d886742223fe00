/*
 * Shows the user's paid trip history as a paged, pull-to-refresh list, and opens the detail,
 * feedback or delete flow for a booking. The fragment keeps its own bookings list, which the
 * presenter fills through showBookings (which appends) and replaceBookings (which clears first).
 * Each update is sorted newest first and handed to the adapter. Scrolling near the end asks for
 * the next page by raising pageNumber, and replaceBookings resets the paging.
 */
package com.zalnelin.bluebird.triphistory.paid;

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
import com.zalnelin.bluebird.customview.EndlessRecyclerScrollListener;
import com.zalnelin.bluebird.dialog.confrimdelete.SimpleConfirmationDialog;
import com.zalnelin.bluebird.feedback.FeedbackActivity;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.triphistory.canceldetail.TripHistoryCancelDetailActivity;
import com.zalnelin.bluebird.triphistory.detail.TripHistoryDetailActivity;
import com.zalnelin.bluebird.triphistory.paid.adapter.PaidTripHistoryAdapter;
import com.ykhdzr.flow.Navigator;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PaidTripHistoryFragment extends BaseFragment implements PaidTripHistoryContract.View {

    @Inject
    PaidTripHistoryPresenter presenter;

    @BindView(R.id.rv_trip_history)
    RecyclerView rvTripHistory;

    @BindView(R.id.srl_trip_history)
    SwipeRefreshLayout srlTripHistory;

    @BindView(R.id.tv_empty_bookings)
    TextView tvEmptyBookings;

    /**
     * Bookings gathered across pages and sorted by creation time, newest first. This is the list
     * handed to the adapter and the one that item-click positions index into.
     */
    private List<Booking> bookings;
    private PaidTripHistoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Item count recorded when the last page request started, and the page index of that request.
     * Both go back to 0 in replaceBookings.
     */
    private int loadedCount;
    private int pageNumber;

    @Override
    public void setupViews() {
        // Injection runs first so the presenter exists before the scroll and refresh listeners can
        // call it.
        AndroidSupportInjection.inject(this);
        setupAdapter();
        setupScrollListener();
        setupRefresh();
        // The spinner is shown at once, while the first load is posted to the refresh layout's
        // message queue so that it runs after the view has been attached.
        showRefreshing();
        scheduleRefresh();
        tvEmptyBookings.setText(R.string.booking_empty);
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
        adapter = new PaidTripHistoryAdapter();
        adapter.setDeleteListener(this::confirmDeleteBooking);
        adapter.setFeedbackListener(this::onFeedbackClicked);
        adapter.setOnItemClickListener(this::onItemClick);
        rvTripHistory.setAdapter(adapter);
        setupLayoutManager();
    }

    private void setupScrollListener() {
        EndlessRecyclerScrollListener scrollListener = new EndlessRecyclerScrollListener(layoutManager,
                10) {
            @Override
            public void onLoadMore(int totalItemsCount) {
                // The adapter decides from a page size of 10 and the count recorded at the
                // previous request. loadedCount is updated to the current item count before
                // pageNumber goes up, so after a reset the first scroll load asks for page 1.
                if (adapter.canLoadMore(10, loadedCount)) {

                    loadedCount = adapter.getItemCount();
                    pageNumber++;
                    presenter.loadPage(pageNumber);

                    // The adapter is put into its loading state and redrawn, and stays that way
                    // until updateBookings turns loading off.
                    adapter.setLoading(true);
                    adapter.notifyDataSetChanged();
                    onLoadMoreStarted(rvTripHistory, adapter, totalItemsCount);
                }
            }
        };
        rvTripHistory.addOnScrollListener(scrollListener);
    }

    private void setupRefresh() {
        srlTripHistory.setColorSchemeColors(ContextCompat.getColor(getHostActivity(), R.color.colorPrimary));
        srlTripHistory.setEnabled(true);
        srlTripHistory.setOnRefreshListener(this::loadBookings);
    }

    private void showRefreshing() {
        srlTripHistory.setRefreshing(true);
    }

    private void scheduleRefresh() {
        srlTripHistory.post(this::loadBookings);
    }

    private void setupLayoutManager() {
        layoutManager = new LinearLayoutManager(getContext());
        rvTripHistory.setLayoutManager(layoutManager);
    }

    private void loadBookings() {
        presenter.refreshBookings();
    }

    @Override
    public void showBookings(List<Booking> bookings) {
        updateBookings(bookings);
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void replaceBookings(List<Booking> bookings) {
        // Resetting both counters makes the next scroll load ask for page 1 again, continuing from
        // the refreshed first page.
        loadedCount = 0;
        pageNumber = 0;
        this.bookings.clear();
        updateBookings(bookings);
    }

    @Override
    public void showLoadError(String message) {
        showMessage(message);
    }

    @Override
    public void removeBooking(Booking booking) {
        bookings.remove(booking);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String message) {
        MessageToaster.show(getHostActivity(), message);
    }

    private void showMessage(String message) {
        hideLoading();
        MessageToaster.show(getHostActivity(), message);
    }

    private void updateBookings(List<Booking> bookings) {
        hideLoading();
        // An empty page leaves the list and the empty message as they were. The empty text below
        // appears only when no bookings remain at all.
        if (!bookings.isEmpty()) {
            tvEmptyBookings.setVisibility(View.GONE);
            this.bookings.addAll(bookings);
            sortBookingsByDate();
        }

        adapter.setBookings(this.bookings);
        adapter.setLoading(false);
        adapter.notifyDataSetChanged();

        if (this.bookings.isEmpty()) {
            tvEmptyBookings.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        stopRefreshing();
    }

    private void sortBookingsByDate() {
        // b2 is compared with b1 so the sort runs in descending order: bookings created at 2000 ms
        // and 1000 ms end up in that order.
        Collections.sort(bookings, (b1, b2) -> Long.compare(b2.getCreatedAtMillis(), b1.getCreatedAtMillis()));
    }

    private void stopRefreshing() {
        // The guard makes this a no-op when no refresh spinner is showing.
        if (srlTripHistory.isRefreshing()) {
            srlTripHistory.setRefreshing(false);
        }
    }

    public void onFeedbackClicked(Booking booking) {
        handleFeedback(booking);
    }

    private void handleFeedback(Booking booking) {
        startFeedbackActivity(booking);
    }

    private void startFeedbackActivity(Booking booking) {
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", booking.getOrderId());
        bundle.putParcelable("booking_model", booking);

        Navigator.from(this).withExtras(bundle).start(FeedbackActivity.class);
    }

    public void confirmDeleteBooking(Booking booking) {
        SimpleConfirmationDialog confirmationDialog = SimpleConfirmationDialog
                .newInstance(R.string.delete_booking_message);
        // The presenter is asked to delete only from the dialog's button callback, so closing the
        // dialog any other way deletes nothing.
        confirmationDialog.setDialogButtonListener(() -> presenter.deleteBooking(booking));
        confirmationDialog.showDialog(getHostActivity().getFragmentManager());
    }

    public void onItemClick(int position) {
        // The adapter's position is used directly on the fragment's list, so both must hold the
        // bookings in the same order.
        openBookingDetail(bookings.get(position));
    }

    private void openBookingDetail(Booking booking) {
        if (booking != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("booking_model", booking);

            // Cancelled bookings open the cancellation detail screen, and all others open the
            // regular trip detail screen.
            com.ykhdzr.flow.Navigator.from(this).withExtras(bundle)
                    .start(booking.isCancelled() ? TripHistoryCancelDetailActivity.class :
                            TripHistoryDetailActivity.class);
        }
    }

}
