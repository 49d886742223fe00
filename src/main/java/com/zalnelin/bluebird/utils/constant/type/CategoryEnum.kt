/*
 * Lists the service categories, each with a value key, a tab label resource, a default icon and an
 * optional numeric id.
 */
package com.zalnelin.bluebird.utils.constant.type

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalnelin.bluebird.R

/**
 * id defaults to null, and EZPAY and UNKNOWN use that default. The ids given run from 1 to 9, with
 * 5 absent.
 */
enum class CategoryEnum(val value: String, @StringRes val displayName: Int, @DrawableRes val defaultIcon: Int, val id: Int? = null) {
    RIDE("ride", R.string.service_selection_tab_ride, R.drawable.ic_service_widget_ride, 1),
    RENT("rent", R.string.service_selection_tab_rent, R.drawable.ic_service_widget_rent, 2),
    DELIVERY("delivery", R.string.service_selection_tab_send, R.drawable.ic_service_widget_delivery, 3),
    SHUTTLE("shuttle", R.string.service_selection_tab_shuttle, R.drawable.ic_service_widget_city_shuttle, 4),
    /**
     * Reuses the delivery icon and has no id.
     */
    EZPAY("ezpay", R.string.service_selection_tab_easyride, R.drawable.ic_service_widget_delivery),
    SCHOOLBUSTRACKER("schoolbustracker", R.string.service_selection_tab_school_bus, R.drawable.ic_school_bus_tracker, 6),
    /**
     * Shares the value shuttle with SHUTTLE, so only the id, 4 or 7, tells them apart.
     */
    SHUTTLE_APP("shuttle", R.string.service_selection_tab_shuttle, R.drawable.ic_service_widget_city_shuttle, 7),
    /**
     * Likewise shares rent with RENT and differs only by id, 8 against 2.
     */
    RENT_REVAMP("rent", R.string.service_selection_tab_rent, R.drawable.ic_service_widget_rent, 8),
    CARPOOL("carpool", R.string.service_selection_tab_carpooling, R.drawable.ic_service_widget_ride, 9),
    UNKNOWN("UNKNOWN", R.string.service_selection_tab_all, R.drawable.ic_service_widget_ride)
    ;


    /**
     * Empty, so that members can be attached to it as extension functions.
     */
    companion object
}
