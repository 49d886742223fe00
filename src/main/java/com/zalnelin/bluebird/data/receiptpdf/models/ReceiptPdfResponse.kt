/*
 * Gson model for the receipt reply, where every field is nullable, so check data and fileUrl
 * before downloading.
 */
package com.zalnelin.bluebird.data.receiptpdf.models

import com.google.gson.annotations.SerializedName

data class ReceiptPdfResponse(@SerializedName("data") val data: Data?) {
    data class Data(
        @SerializedName("file_url") val fileUrl: String?,
        @SerializedName("title") val title: String?
    )
}
