/*
 * Models one page of the user's subscription purchase history for Gson: a list of purchase records
 * plus the paging figures for that page. Every field is nullable, so a key absent from the JSON
 * leaves null instead of failing the parse, and each reader has to check the values it uses.
 */
package com.zalnelin.bluebird.data.subscription.response

import com.google.gson.annotations.SerializedName

/**
 * One page of the user's subscription purchases, newest last as the server sends them, with the
 * paging figures.
 */
data class SubscriptionHistoriesResponse(
    @SerializedName("data")
    val data: List<Data>?,
    @SerializedName("meta")
    val meta: Meta?
) {
    /**
     * One purchase record. Texts come as En and Id pairs, so a reader picks one field of each
     * pair. The dates and the status order stay as raw strings and are not parsed here, and the
     * price is a whole-number Long.
     */
    data class Data(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("identifier")
        val identifier: String?,
        @SerializedName("title_en")
        val titleEn: String?,
        @SerializedName("title_id")
        val titleId: String?,
        @SerializedName("description_en")
        val descriptionEn: String?,
        @SerializedName("description_id")
        val descriptionId: String?,
        @SerializedName("price")
        val price: Long?,
        @SerializedName("expirations")
        val expirations: Int?,
        @SerializedName("expirations_day")
        val expirationsDay: Int?,
        @SerializedName("expirations_date")
        val expirationsDate: String?,
        @SerializedName("conditions_en")
        val conditionsEn: String?,
        @SerializedName("conditions_id")
        val conditionsId: String?,
        @SerializedName("thumbnail")
        val thumbnail: String?,
        @SerializedName("subscription_id")
        val subscriptionId: String?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("status_order")
        val statusOrder: String?,
        @SerializedName("purchased_at")
        val purchasedAt: String?,
        @SerializedName("trx_date")
        val trxDate: String?,
        @SerializedName("payment_type")
        val paymentType: String?,
        @SerializedName("payment_id")
        val paymentId: String?,
        @SerializedName("payment_info")
        val paymentInfo: String?
    )

    /**
     * Paging figures for the history. Nothing here checks them, so the caller decides when to stop
     * loading, and a null totalPages or total leaves that decision to its own default.
     */
    data class Meta(
        @SerializedName("page")
        val page: Int?,
        @SerializedName("size")
        val size: Int?,
        @SerializedName("total_pages")
        val totalPages: Int?,
        @SerializedName("total")
        val total: Int?
    )
}
