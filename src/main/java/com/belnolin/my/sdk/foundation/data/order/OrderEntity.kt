/*
 * Describes one order as JSON for kotlinx.serialization and as a Parcelable for passing between
 * Android components. Each property is bound to a snake_case JSON key through @SerialName, so
 * renaming a Kotlin property leaves the wire format unchanged. Nested classes model the
 * sub-objects, and five of them share the same text-and-color shape while staying separate types.
 * Every property is nullable and mutable, and none has a default value.
 */
package com.belnolin.my.sdk.foundation.data.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no default values, the default Json configuration requires every key to be present, though
 * its value may be null, and a missing key makes decoding fail. Parcelize builds the parcel code
 * from the constructor properties, so adding a property here also adds it to the parcel.
 */
@Serializable
@Parcelize
data class OrderEntity(

        @SerialName("id")
        var id: String?,

        @SerialName("order_id")
        var orderId: Long?,

        @SerialName("category")
        var category: String?,

        @SerialName("order_detail_display")
        var orderDetailDisplay: OrderDetailDisplayEntity?,

        @SerialName("buttons")
        var buttons: List<OrderButtonEntity?>?,

        @SerialName("rating")
        var rating: OrderRatingEntity?,

        @SerialName("header")
        var header: OrderHeaderEntity?,

        @SerialName("title")
        var title: TitleEntity?,

        @SerialName("description")
        var description: OrderDescriptionEntity?,

        @SerialName("link")
        var link: OrderLinkEntity?,

        @SerialName("price")
        var price: OrderPriceEntity?,

        @SerialName("status")
        var status: Int?

) : Parcelable {

    /**
     * Text and color are kept as raw strings, and no color parsing happens here.
     */
    @Serializable
    @Parcelize
    data class OrderHeaderEntity(
            @SerialName("text")
            var text: String?,

            @SerialName("color")
            var color: String?

    ) : Parcelable

    @Serializable
    @Parcelize
    data class OrderDetailDisplayEntity(
            @SerialName("text_label")
            var textLabel: String?,

            @SerialName("icon_service")
            var iconService: String?,

            @SerialName("product_type")
            var productType: String?,

            @SerialName("passcode")
            var passcode: String?

    ) : Parcelable

    /**
     * The dateTime stays an unparsed string and rate a plain Int, so formatting and range checks
     * fall to the caller.
     */
    @Serializable
    @Parcelize
    data class OrderRatingEntity(
            @SerialName("date_time")
            var dateTime: String?,

            @SerialName("rate")
            var rate: Int?,

            ) : Parcelable

    @Serializable
    @Parcelize
    data class OrderPriceEntity(
            @SerialName("text")
            var text: String?,

            @SerialName("color")
            var color: String?

    ) : Parcelable

    @Serializable
    @Parcelize
    data class OrderDescriptionEntity(
            @SerialName("text")
            var text: String?,

            @SerialName("color")
            var color: String?

    ) : Parcelable

    @Serializable
    @Parcelize
    data class TitleEntity(
            @SerialName("text")
            var text: String?,

            @SerialName("color")
            var color: String?

    ) : Parcelable

    @Serializable
    @Parcelize
    data class OrderLinkEntity(
            @SerialName("text")
            var text: String?,

            @SerialName("color")
            var color: String?

    ) : Parcelable

    /**
     * As the element type of buttons, it sits in a list that may itself be null and may hold null
     * entries, so a null inside the JSON array decodes without error.
     */
    @Serializable
    @Parcelize
    data class OrderButtonEntity(

            @SerialName("type")
            var type: String?,

            @SerialName("value")
            var value: String?,

            @SerialName("text")
            var text: String?

    ) : Parcelable
}
