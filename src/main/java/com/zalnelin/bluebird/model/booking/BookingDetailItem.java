package com.zalnelin.bluebird.model.booking;

import android.content.Context;

import com.zalnelin.bluebird.R;

/**
 * A row of a cancelled trip's details: its title, content and, for the payment row, the card.
 */
public class BookingDetailItem {
    private final String content;
    private final String cardType;
    private final String title;

    public BookingDetailItem(String content, String title) {
        this(content, null, title);
    }

    public BookingDetailItem(String content, String cardType, String title) {
        this.content = content;
        this.cardType = cardType;
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getCardType() {
        return cardType;
    }

    public String getTitle() {
        return title;
    }

    /** The pickup and drop-off rows show their map marker; the others no icon. */
    public int getIcon(Context context) {
        if (context.getString(R.string.pick_up_lbl).equals(title)) return R.drawable.marker_user;
        if (context.getString(R.string.drop_off_lbl).equals(title)) return R.drawable.marker_dropoff;
        return 0;
    }
}
