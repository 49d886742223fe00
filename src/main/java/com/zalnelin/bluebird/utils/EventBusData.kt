/*
 * Declares payload types with Gson field keys: an outer wrapper that carries any object, and
 * nested data classes that each describe one kind of message. Most nested fields have defaults, so
 * those classes can be built with no arguments, and the push notification payload is also
 * Parcelable.
 */
package com.zalnelin.bluebird.utils

import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.utils.constant.type.NotificationTypeEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import kotlinx.parcelize.Parcelize

/**
 * Because data is typed Any, a receiver has to test its runtime class, such as one of the nested
 * types, before reading it.
 */
data class EventBusData(
    @SerializedName("data")
    val data: Any
) {

    data class Loyalty(
        @SerializedName("path")
        val path: String,

        @SerializedName("url")
        val url: String,

        @SerializedName("eventName")
        val eventName: String?
    )

    data class BackPressed(
        @SerializedName("onBackPressed")
        val onBackPressed: Boolean = true
    )

    /**
     * The id fields here and in RefreshSBSOrder and RefreshShuttleInquiry are Booleans that
     * default to true, so a bare constructor call is already a complete message.
     */
    data class RefreshOrder(
        @SerializedName("id")
        val id: Boolean = true
    )

    data class MarketingCustomWebViewCallback(
        @SerializedName("hideWidget")
        val hideWidget: Boolean = false
    )

    data class RefreshSBSOrder(
        @SerializedName("id")
        val id: Boolean = true
    )

    data class RefreshLastUse(
        @SerializedName("place_type")
        val PlaceType: MPLPlaceType
    )

    data class RefreshSavedLocation(
        @SerializedName("favorite")
        val favorite: MPLFavorite
    )

    data class RefreshShuttleInquiry(
        @SerializedName("id")
        val id: Boolean = true
    )

    data class CTNativeDisplay(
        @SerializedName("data")
        val data: List<NativeDisplayUnit> = emptyList()
    )

    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys
     * missing from the JSON keep defaults such as an empty title or the UNKNOWN type.
     */
    @Parcelize
    data class PushNotification(
        @SerializedName("id")
        val id: Int = 0,

        @SerializedName("type")
        val type: NotificationTypeEnum = NotificationTypeEnum.UNKNOWN,

        @SerializedName("title")
        val title: String = "",

        @SerializedName("message")
        val message: String = "",

        @SerializedName("order_id")
        val orderId: Long? = null,

        @SerializedName("product_type")
        val productType: ProductEnum? = null,

        @SerializedName("isRated")
        val isRated: Boolean = false,

        @SerializedName("sound")
        val sound: String = "",

        @SerializedName("sent_time")
        val sentTime: Long? = null,

        @SerializedName("payload")
        val payload: String? = null
    ) : Parcelable

}
