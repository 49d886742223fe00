/*
 * Lists the user's active bookings in a swipe-to-refresh list and lets them cancel one, open one's
 * state screen or start a new booking. initComponents wires the list, adapter and refresh control,
 * asks the presenter for cancel reasons and starts the first load. The presenter answers through
 * the contract methods: showBookings, setCancelReason, onCancelSuccess and the error callbacks.
 * selectedBooking is shared by the cancel flow, the item click and the refund message. It is set
 * on a cancel request or a tap, and cleared after a successful cancel.
 */
package com.zalnelin.bluebird.booking.current;

import com.ykhdzr.flow.Flow;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.booking.BookingRepository;
import com.zalnelin.bluebird.booking.current.adapter.CurrentBookingsAdapter;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.booking.state.BookingStatesActivity;
import com.zalnelin.bluebird.customview.CustomRecyclerView;
import com.zalnelin.bluebird.dialog.booking.CancelBookingDialog;
import com.zalnelin.bluebird.dialog.info.InfoDialog2;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.booking.BookingCancelReason;
import com.zalnelin.bluebird.util.ActivityNavigator;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import me.grantland.widget.AutofitTextView;

public class CurrentBookingsActivity extends BaseActivity implements CurrentBookingsContract.View {

    @BindView(R.id.rv_current_booking)
    CustomRecyclerView rvCurrentBooking;
    @BindView(R.id.tv_empty_bookings)
    View bookingEmpty;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.current_booking_count)
    AutofitTextView currentBookingsCount;
    @BindView(R.id.header_content)
    View headerView;

    @Inject
    CurrentBookingsPresenter presenter;
    @Inject
    BookingRepository bookingStore;

    @Override public BasePresenter getPresenter()
    {
        return presenter;
    }

    /**
     * Set by a cancel request or an item tap; it stays null until then and after a cancel
     * succeeds.
     */
    private Booking selectedBooking;
    private CancelBookingDialog cancelDialog;
    /**
     * Null until the presenter calls setCancelReason, and the cancel dialog is not offered before
     * then.
     */
    private BookingCancelReason cancelOption;
    /**
     * The free-text reason sent with a cancel request; null when none was entered.
     */
    private String cancelReason;
    private CurrentBookingsAdapter adapter;
    private List<Booking> bookings;


    @Override
    public void initComponents()
    {
        // Injection must run first, because the later steps use presenter.
        AndroidInjection.inject(this);
        setupToolbar();
        initLoadingDialog();
        // The reasons arrive through setCancelReason; until they do, cancel taps do nothing.
        presenter.loadCancelReasons();
        hasPresenter();
        // This must come after the adapter is set, because the refresh it starts ends in
        // showBookings, which writes to bookings and the adapter.
        unregisterNetworkReceiver();
    }

    @Override public int getLayoutResId()
    {
        return R.layout.activity_bookings_current;
    }

    @Override public void clearText(TextView tv)
    {
        tv.setText(R.string.booking_item);
        ToolbarHelper.with(getToolbar())
                .setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_bar_close))
                .apply();
    }

    private void setupToolbar()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCurrentBooking.setLayoutManager(layoutManager);
        rvCurrentBooking.setHasFixedSize(true);
        // The layout's empty and header views are handed to the custom list.
        rvCurrentBooking.setEmptyView(bookingEmpty);
        rvCurrentBooking.setHeaderView(headerView);
    }

    private void initLoadingDialog()
    {
        // The activity's own list, separate from the presenter's, so the filtering in
        // updateBookings does not alter the list the presenter passes in.
        bookings = new ArrayList<>();
        adapter = new CurrentBookingsAdapter();
        adapter.setCancelListener(booking -> onCancelRequested(booking));
        adapter.setOnItemClickListener(position -> onBookingItemClick(position));
        rvCurrentBooking.setAdapter(adapter);
    }

    private void hasPresenter()
    {
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(()-> refreshBookings());
    }

    private void unregisterNetworkReceiver()
    {
        recreateIfLanguageChanged();
        // Posting queues the load on the view's message queue, so it runs after the current call
        // returns, with the refresh spinner already showing.
        swipeRefresh.post(this::refreshBookings);
    }

    private void recreateIfLanguageChanged()
    {
        swipeRefresh.setRefreshing(true);
    }

    private void refreshBookings()
    {
        presenter.loadBookings();
    }

    private void onCancelRequested(Booking booking)
    {
        if (booking != null) {
            selectedBooking = booking;
            // The dialog is only shown once the cancel reasons have been loaded
            if (cancelOption != null) {
                prepareCancelDialog();
                showCancelDialog();
            }
        }
    }

    private void prepareCancelDialog()
    {
        cancelDialog = CancelBookingDialog.newInstance();
        // The dialog's button clears any reason, and its text listener both records the reason and
        // starts the cancel.
        cancelDialog.setDialogButtonListener(this::clearCancelReason);
        cancelDialog.setListener(this::onCancelReasonEntered);
    }


    private void showCancelDialog()
    {
        Bundle bundle = new Bundle();
        // The dialog receives the selected booking's state, and the cancel reasons loaded from the
        // presenter.
        bundle.putInt("booking_state", getSelectedBookingState());
        bundle.putParcelable("booking_cancel_reason", cancelOption);
        cancelDialog.setArguments(bundle);
        cancelDialog.showDialog(getFragmentManager());
        // Reset on each showing, so a reason typed in an earlier dialog is not sent with a new
        // cancel.
        cancelReason = null;
    }


    private int getSelectedBookingState()
    {
        // Returns -2 when no booking is selected.
        return selectedBooking == null ? -2 : selectedBooking.getState();
    }

    private void clearCancelReason()
    {
        cancelReason = null;
    }

    private void onCancelReasonEntered(String otherReason)
    {
        cancelReason = otherReason;

        // Entering a reason is what starts the request; there is no separate confirm step here.
        cancelSelectedBooking();
    }

    /*
     *
     * Handle selected booking
     *
     * */
    private void cancelSelectedBooking()
    {
        if (selectedBooking != null) {
            // The loading indicator stays up until onCancelSuccess or onCancelError hides it.
            showLoading();
            presenter.cancelBooking(selectedBooking.getOrderId(), cancelReason);
            trackCancelBooking();
        }
    }


    private void trackCancelBooking()
    {
        analytics.trackEvent(getString(R.string.create_booking_category),
                getString(R.string.cancel_booking_label),
                getString(R.string.cancel_booking_action));

        // The second tracker call is skipped for bookings flagged as excluded from tracking.
        if (!selectedBooking.isTrackingExcluded()) {
            AnalyticsTracker.getInstance().track(this, 4);
        }
    }


    private void onBookingItemClick(int position)
    {
        // The adapter item is cast to Booking; a null item means nothing is opened.
        selectedBooking = (Booking) adapter.getItem(position);
        if (selectedBooking != null) {
            openBookingStates();
        }
    }

    private void openBookingStates()
    {
        Bundle extras = new Bundle();
        extras.putParcelable("booking_model", selectedBooking);
        Flow.with(this)
                .extras(extras)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start(BookingStatesActivity.class);
        finish();
    }


    @OnClick({R.id.btn_new_book_taxi_header, R.id.btn_new_book_taxi_body})
    public void onNewBookTaxiClick()
    {
        Bundle bundle = new Bundle();
        // The flag tells the booking home screen that the user is adding a new booking.
        bundle.putBoolean("is_add_new_booking", true);
        Flow.with(this)
                .extras(bundle)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start(BookingHomeActivity.class);
        finish();
    }

           /*
            *
            * Contract implementation
            *
            * */


    @Override public void showBookings(List<Booking> bookingList)
    {
        bookings.clear();
        bookings.addAll(bookingList);
        // The full list, including inactive bookings, is saved before the filter in updateBookings
        // trims the activity's copy.
        bookingStore.saveBookings(bookingList);
        updateBookings(bookings);
        // The spinner is stopped on both success and error, so a pull-to-refresh always ends.
        hideRefreshing();
    }

    @Override public void showError(String error)
    {
        MessageToaster.show(this, error);
        hideRefreshing();
    }

    @Override public void onCancelSuccess(long orderId)
    {
        MessageToaster.show(this, getString(R.string.cancel_booking_success));
        ActivityNavigator.clear(this, orderId);
        hideLoading();
        // Calling this again turns the spinner back on and reloads the list, so the cancelled
        // booking drops out.
        unregisterNetworkReceiver();
        // The refund message reads selectedBooking, so it must run before the field is cleared
        // below.
        showRefundInfo();
        selectedBooking = null;
    }

    private void showRefundInfo()
    {
        if (selectedBooking.isWalletPayment()) {
            // The message appears only for wallet payments and includes the booking's formatted
            // cost.
            InfoDialog2.newInstance(getString(R.string.information),
                    String.format(getString(R.string.wallet_balance_refund_on_cancelled),
                            selectedBooking.getFormattedCost(this))).showDialog(getFragmentManager());
        }
    }

    @Override public void onCancelError(String errorMsg)
    {
        MessageToaster.show(this, errorMsg);
        hideLoading();
    }

    @Override public void setCancelReason(BookingCancelReason cancelReason)
    {
        cancelOption = cancelReason;
    }

    @Override public void showMessage(String msg)
    {
        MessageToaster.show(this, msg);
    }


    private void updateBookings(List<Booking> bookingList)
    {
        if (!bookingList.isEmpty()) {
            // The list is filtered in place; inactive bookings are removed, so the count and
            // adapter see only active ones.
            filterActiveBookings(bookingList);
            // Only shows active bookings
            int bookingCount = bookingList.size();
            // If every booking was inactive, the count is 0 and the count label is hidden.
            setCountVisible(bookingCount > 0);
            updateCountText(bookingCount);

            // The sorted, filtered list replaces the field, so later showBookings calls clear and
            // refill this same list.
            Collections.sort(bookingList, Booking.COMPARATOR);
            bookings = bookingList;
            adapter.setItems(bookings);
        } else {
            setCountVisible(false);
            // An empty result still reaches the adapter, so bookings from an earlier load are
            // cleared.
            adapter.setItems(bookingList);
        }
    }


    private void hideRefreshing()
    {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    private void filterActiveBookings(List<Booking> bookingList)
    {
        Iterator<Booking> i = bookingList.iterator();
        while (i.hasNext()) {
            Booking b = i.next();
            // The iterator's remove is used because removing through the list while iterating it
            // would throw ConcurrentModificationException.
            if (!b.isActive()) {
                i.remove();
            }
        }
    }

    private void setCountVisible(boolean visible)
    {
        currentBookingsCount.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateCountText(int bookingCount)
    {
        String label;
        // The singular label is used for 0 and 1 and the plural for 2 or more. For example, 3
        // becomes "3", then the current string, then the plural bookings string.
        if (bookingCount <= 1) {
            label = getString(R.string.booking);
        } else {
            label = getString(R.string.bookings);
        }
        String countText = String.format("%s " + getString(R.string.current) + " %s", bookingCount, label);
        currentBookingsCount.setText(countText);
    }
}
