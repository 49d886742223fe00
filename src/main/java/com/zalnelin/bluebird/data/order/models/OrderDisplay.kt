package com.zalnelin.bluebird.data.order.models

import com.google.gson.annotations.SerializedName

/**
 * The server's display block of an order detail: the texts and icons that the order pages show
 * as sent (payment row, fleets with price and badge, the finding-fleet banner and the
 * trip-upgrade popup).
 */
data class OrderDisplay(
    @SerializedName("detail") val detail: Detail? = null,
    @SerializedName("popup_overlay") val popupOverlay: PopupOverlay? = null
) {
    data class Detail(
        @SerializedName("payment") val payment: Payment? = null,
        @SerializedName("fleets") val fleets: List<Fleet>? = null,
        @SerializedName("banner_info") val bannerInfo: BannerInfo? = null
    )

    data class Payment(
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("title") val title: String? = null
    )

    data class Fleet(
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("passenger") val passenger: Text? = null,
        @SerializedName("price") val price: Price? = null,
        @SerializedName("badge") val badge: Badge? = null
    )

    data class Text(@SerializedName("text") val text: String? = null)

    data class Price(
        @SerializedName("text") val text: String? = null,
        @SerializedName("price_state_icon") val priceStateIcon: String? = null
    )

    data class Badge(
        @SerializedName("text") val text: String? = null,
        @SerializedName("icon") val icon: String? = null
    )

    data class BannerInfo(
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("title") val title: String? = null
    )

    data class PopupOverlay(
        @SerializedName("title") val title: String? = null,
        @SerializedName("desc") val desc: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("primary_button") val primaryButton: Button? = null
    )

    data class Button(@SerializedName("title") val title: String? = null)
}
