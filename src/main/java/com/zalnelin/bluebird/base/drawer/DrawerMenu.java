package com.zalnelin.bluebird.base.drawer;

import com.zalnelin.bluebird.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's entries, in the rows the drawer opens them by: bookings, payment, trips, referral,
 * profile, settings, call center and info; the shuttle or taxi entry that switches mode comes
 * after them (row 8). In taxi mode the trips row lists the shuttle bookings.
 */
public enum DrawerMenu {
    BOOKINGS(R.drawable.ic_menu_booking, R.string.booking_item),
    PAYMENT(R.drawable.ic_payment_type_cash, R.string.payment_item),
    TRIPS(R.drawable.ic_history, R.string.history_item),
    SHUTTLE_BOOKINGS(R.drawable.ic_history, R.string.my_order_item),
    REFERRAL(R.drawable.ic_referral_24, R.string.referral_item),
    PROFILE(R.drawable.ic_person_circle, R.string.title_activity_profile),
    SETTINGS(R.drawable.ic_settings, R.string.setting_item),
    CALL_CENTER(R.drawable.ic_call, R.string.call_center_item),
    INFO(R.drawable.ic_info, R.string.info),
    SHUTTLE(R.drawable.ic_menu_shuttle, R.string.service_selection_tab_shuttle),
    TAXI(R.drawable.ic_menu_taxi, R.string.service_selection_tab_ride);

    private final int iconRes;
    private final int title;

    DrawerMenu(int iconRes, int title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    public DrawerItem create() {
        return new DrawerItem(iconRes, title);
    }

    public static List<DrawerItem> buildMenu(boolean taxiMode) {
        List<DrawerItem> items = new ArrayList<>();
        items.add(BOOKINGS.create());
        items.add(PAYMENT.create());
        items.add(taxiMode ? SHUTTLE_BOOKINGS.create() : TRIPS.create());
        items.add(REFERRAL.create());
        items.add(PROFILE.create());
        items.add(SETTINGS.create());
        items.add(CALL_CENTER.create());
        items.add(INFO.create());
        return items;
    }
}
