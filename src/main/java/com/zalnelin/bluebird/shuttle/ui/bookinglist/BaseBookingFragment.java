/*
 * Loads a user's bookings into a paged list, 15 bookings per page. resetList starts a fresh load:
 * it takes the user id from the host BookingListActivity, zeroes the offset and shows the spinner.
 * Each page arrives in onBookingsLoaded, where the first page builds the adapter and later pages
 * append to it, and the offset moves on by 15 per page. Paging is wired through Paginate only when
 * the first page is full, and subclasses drive loading through the protected fields and these
 * helpers.
 */
package com.zalnelin.bluebird.shuttle.ui.bookinglist;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.paginate.Paginate;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseFragment;
import com.zalnelin.bluebird.customview.CustomRecyclerView;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.shuttle.model.BookingShuttleDetail;
import com.zalnelin.bluebird.shuttle.ui.bookinglist.adapter.BookingItemListener;
import com.zalnelin.bluebird.shuttle.ui.bookinglist.adapter.BookingListAdapter;

import java.util.List;

public abstract class BaseBookingFragment extends BaseFragment
        implements Paginate.Callbacks, BookingItemListener {

    protected BookingListAdapter adapter;
    protected List<BookingShuttleDetail> bookings;
    /**
     * False until the first page has built the adapter; it decides whether a loaded page sets up
     * the list or is appended to it.
     */
    protected boolean isInitialized;
    protected boolean isLastPage;
    protected boolean isLoading;
    protected Paginate paginate;
    protected String userId;
    /**
     * Counts bookings already requested: 0 after resetList, 15 after the first page, 30 after the
     * second.
     */
    protected int offset;

    @BindView(R.id.rv_booking_list) protected
    CustomRecyclerView rvBookingList;

    @BindView(R.id.tv_booking_empty) protected
    TextView tvBookingEmpty;

    @BindView(R.id.progress_booking_list) protected
    ProgressBar progressBar;

    protected void resetList() {
        // The host must be a BookingListActivity whose session was already set, because the user
        // id is read straight from the returned User.
        User session = ((BookingListActivity) getHostActivity()).initLoadingDialog();
        userId = session.getId();
        offset = 0;
        isInitialized = false;
        progressBar.setVisibility(View.VISIBLE);
        tvBookingEmpty.setVisibility(View.GONE);
    }

    protected void onBookingsLoaded(List<BookingShuttleDetail> bookings) {
        isLoading = false;
        progressBar.setVisibility(View.GONE);
        this.bookings = bookings;
        if (isInitialized) {
            // pages hold 15 bookings; a shorter page is the last one
            if (bookings.size() < 15) isLastPage = true;
            adapter.addItems(bookings);
        } else {
            // The first page's list object becomes the adapter's backing list, so later addItems
            // calls grow that same list.
            setupList();
        }
        // The offset grows by 15 even after a short last page, for example from 15 to 30 after a
        // page of 4.
        offset += 15;
    }

    private void setupList() {
        rvBookingList.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvBookingList.setLayoutManager(layoutManager);
        rvBookingList.setEmptyView(tvBookingEmpty);
        adapter = new BookingListAdapter(this, bookings, false);
        rvBookingList.setAdapter(adapter);
        // A first page of under 15 bookings, including an empty one, is the whole result, so no
        // paging listener is attached.
        if (bookings.size() >= 15) setupPagination();
        isInitialized = true;
    }

    private void setupPagination() {
        // Unbinding the earlier Paginate first stops two of them from listening to the same list.
        if (paginate != null) paginate.unbind();
        // With a threshold of 0 the next page is requested only once the last item is reached, and
        // a loading row is shown at the end while it loads.
        paginate = Paginate.with(rvBookingList, this)
                .setLoadingTriggerThreshold(0)
                .addLoadingListItem(true)
                .build();
        isLoading = false;
    }

    protected void hideLoading() {
        isLoading = false;
        progressBar.setVisibility(View.GONE);
    }

    protected void showEmptyMessage(String message) {
        tvBookingEmpty.setText(message);
        tvBookingEmpty.setVisibility(View.VISIBLE);
    }
}
