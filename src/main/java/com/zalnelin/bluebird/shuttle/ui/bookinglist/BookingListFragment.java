/*
 * Shows one page list of the rider's shuttle bookings for the status in its arguments. At setup it
 * either loads the first page at once or first asks the presenter for the session, which on
 * arrival is handed to the host before loading. Paging state lives in BaseBookingFragment; this
 * class sets isLoading before each request and hands each result to onBookingsLoaded. The host
 * must be a BookingListActivity, since it is cast to one.
 */
package com.zalnelin.bluebird.shuttle.ui.bookinglist;

import android.os.Bundle;

import com.google.gson.Gson;
import com.ykhdzr.flow.Flow;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.shuttle.model.BookingShuttleDetail;
import com.zalnelin.bluebird.shuttle.ui.summarybooking.SummaryBookingActivity;

import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * A tab of the rider's shuttle bookings in one state (booked, completed or cancelled); a booking
 * opens its detail, told whether it is still in progress or was cancelled.
 */
public class BookingListFragment extends BaseBookingFragment implements BookingListContract.View {
    public static final String BOOKED = "booked";
    public static final String COMPLETED = "completed";
    public static final String CANCELLED = "cancelled";

    @Inject
    BookingListPresenter presenter;

    private String status;

    /**
     * The status goes into the arguments so it is still there when the system recreates the
     * fragment.
     */
    public static BookingListFragment newInstance(String status) {
        BookingListFragment fragment = new BookingListFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_booking_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupViews() {
        AndroidSupportInjection.inject(this);
        // A null bundle or a missing key both fall back to booked.
        status = getArguments() != null ? getArguments().getString("status", BOOKED) : BOOKED;
        // the list is asked for in the signed-in rider's name, which the screen may not have yet
        if (((BookingListActivity) getHostActivity()).initLoadingDialog() != null) loadFirstPage();
        else presenter.loadSession();
    }

    @Override
    public void onSessionLoaded(User user) {
        ((BookingListActivity) getHostActivity()).setSession(user);
        loadFirstPage();
    }

    private void loadFirstPage() {
        resetList();
        isLoading = true;
        presenter.loadBookings(userId, status, offset);
    }

    @Override
    public void showBookings(List<BookingShuttleDetail> bookings) {
        // The empty message appears only when the first load returns nothing; an empty later page
        // is simply passed on.
        if (!isInitialized && bookings.isEmpty()) showEmptyMessage(getString(R.string.booking_empty));
        onBookingsLoaded(bookings);
    }

    @Override
    public void showError(String message) {
        hideLoading();
        // An error after the list already has content leaves that content as it is.
        if (!isInitialized) showEmptyMessage(message);
    }

    @Override
    public void onLoadMore() {
        isLoading = true;
        presenter.loadBookings(userId, status, offset);
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return isLastPage;
    }

    @Override
    public void onBookingClick(BookingShuttleDetail booking) {
        Bundle bundle = new Bundle();
        // The booking travels to the detail screen as JSON under booking_shuttle_model.
        bundle.putString("booking_shuttle_model", new Gson().toJson(booking));
        // The booked tab opens the detail as in progress and the cancelled tab as cancelled; the
        // completed tab sets both flags false.
        bundle.putBoolean("is_onprogress", BOOKED.equals(status));
        bundle.putBoolean("is_cancel", CANCELLED.equals(status));
        Flow.with(getHostActivity()).extras(bundle).start(SummaryBookingActivity.class);
    }
}
