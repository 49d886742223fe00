package com.zalnelin.bluebird.data.order.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The server's display block of an order (OrderDetail.display): the finding-fleet detail with its
 * fleets, banner and payment, and the trip-upgrade popup.
 */
data class OrderDisplay(
    @SerializedName("detail")
    val detail: Detail? = null,
    @SerializedName("popup_overlay")
    val popupOverlay: PopupOverlay? = null,
) {
    data class Detail(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("fleets")
        val fleets: List<Fleet>? = null,
        @SerializedName("banner_info")
        val bannerInfo: Info? = null,
        @SerializedName("payment")
        val payment: Payment? = null,
    )

    data class Payment(
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("title")
        val title: String? = null,
    )

    data class Fleet(
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("passenger")
        val passenger: Info? = null,
        @SerializedName("price")
        val price: Price? = null,
        @SerializedName("badge")
        val badge: Info? = null,
    )

    data class Price(
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("price_state_icon")
        val priceStateIcon: String? = null,
    )

    data class Info(
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("text")
        val text: String? = null,
    )

    @Parcelize
    data class PopupOverlay(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("desc")
        val desc: String? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("primary_button")
        val primaryButton: Button? = null,
    ) : Parcelable

    @Parcelize
    data class Button(
        @SerializedName("title")
        val title: String? = null,
    ) : Parcelable
}
