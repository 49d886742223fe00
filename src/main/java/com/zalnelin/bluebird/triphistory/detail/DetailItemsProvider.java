package com.zalnelin.bluebird.triphistory.detail;

import android.content.Context;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.model.booking.Booking;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The rows of a past trip's details, as the cancelled trip's screen lists them: pickup, drop-off,
 * payment method, promotion code, the cost (in primary style) and the trip purpose, whose pencil
 * lets the rider edit it.
 */
public class DetailItemsProvider {
    private static final int PENCIL_EDITABLE = 2;

    private final Context context;
    private Booking booking;

    @Inject
    public DetailItemsProvider(Context context) {
        this.context = context;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public List<TripDetailItem> getItems() {
        List<TripDetailItem> items = new ArrayList<>();
        items.add(row(R.string.pick_up_lbl, booking.getPickupAddress(), 2));
        items.add(row(R.string.drop_off_lbl, booking.getDropOffAddress(), 2));
        items.add(row(R.string.payment_method_title, booking.getPaymentName(), 2));
        items.add(row(R.string.promotion_code_lbl, booking.getPromoCode(), 2));
        items.add(new TripDetailItem(context.getString(R.string.cost), null,
                booking.getFareText(context, new DecimalFormat("#,###,###")), null, true, false, 1));
        TripDetailItem tripPurpose = row(R.string.trip_purpose_lbl, booking.getTripPurpose(), 0);
        tripPurpose.setPencilState(PENCIL_EDITABLE);
        items.add(tripPurpose);
        return items;
    }

    private TripDetailItem row(int label, String value, int dividerType) {
        return new TripDetailItem(context.getString(label), null, value, "-", false, false, dividerType);
    }
}
