package com.zalnelin.bluebird.data.order.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the server tells the order screens to show for an order: the fleets being searched and the
 * payment line (detail), and an optional popup such as the trip-upgrade notice. Every part may be
 * missing.
 */
data class OrderDisplay(
    @SerializedName("detail")
    val detail: Detail? = null,
    @SerializedName("popup_overlay")
    val popupOverlay: PopupOverlay? = null
) {

    data class Detail(
        @SerializedName("fleets")
        val fleets: List<Fleet>? = null,
        @SerializedName("payment")
        val payment: Payment? = null,
        @SerializedName("banner_info")
        val bannerInfo: BannerInfo? = null
    )

    /**
     * The finding-fleet banner.
     */
    data class BannerInfo(
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("title")
        val title: String? = null
    )

    /**
     * One fleet of the order with its passenger capacity, price and promo badge.
     */
    data class Fleet(
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("passenger")
        val passenger: CapacityIconText? = null,
        @SerializedName("price")
        val price: Price? = null,
        @SerializedName("badge")
        val badge: CapacityIconText? = null
    )

    /**
     * The price text and the icon of its state (for example a dynamic price).
     */
    data class Price(
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("price_state_icon")
        val priceStateIcon: String? = null
    )

    data class Payment(
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("title")
        val title: String? = null
    )

    /**
     * Handed to the popup fragment in its arguments, hence Parcelable.
     */
    @Parcelize
    data class PopupOverlay(
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("desc")
        val desc: String? = null,
        @SerializedName("primary_button")
        val primaryButton: Button? = null
    ) : Parcelable

    @Parcelize
    data class Button(
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("title")
        val title: String? = null
    ) : Parcelable
}
