/*
 * Models an error body that Gson parses from JSON and that Android components pass around as a
 * Parcelable. The boolean properties classify the error only by exact comparison of errorCode with
 * fixed code strings, so a null errorCode makes every one of them false. writeToParcel and CREATOR
 * must handle the fields in the same order, and the companion factories build errors locally when
 * there is no parsed body.
 */
package com.zalnelin.bluebird.utils.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every field is optional: message alone defaults to an empty string, while the other three
 * default to null.
 */
data class GenericErrorResponse(
        @SerializedName("error_code")
        val errorCode: String? = null,
        @SerializedName("localized_message")
        val localizedMessage: LocalizedMessageResponse? = null,
        @SerializedName("message")
        val message: String? = "",

        @SerializedName("error_data")
        val errorData: ErrorDataResponse? = null
) : Parcelable {

    /**
     * Each flag below is a plain case-sensitive equality test against one or more codes. A code
     * that matches none of them leaves every flag false.
     */
    val isAlreadySignUp: Boolean
        get() = errorCode == "API-0011" || errorCode == "API-0012"

    val isAlreadyUsedEmail: Boolean
        get() = errorCode == "API-0124"

    val isLimitResendOTP: Boolean
        get() = errorCode == "API-0073" || errorCode == "API-0129" || errorCode == "API-0098"

    val isWrongOTP: Boolean
        get() = errorCode == "API-0020"

    val isEmailUnverified: Boolean
        get() = errorCode == "API-0145"

    val isFailedVerificationOTP5X: Boolean
        get() = errorCode == "API-0018"

    val isExpiredOTP: Boolean
        get() = errorCode == "API-0132" || errorCode == "API-0021"

    /**
     * Four codes share this flag. The related codes handled by the next two flags are kept out of
     * it and reported separately.
     */
    val isWrongPasswordLogin: Boolean
        get() = errorCode == "API-0125"
                || errorCode == "API-0092"
                || errorCode == "API-0130"
                || errorCode == "API-0131"

    val isWrongPasswordLogin3until4: Boolean
        get() = errorCode == "API-0126"

    val isWrongPasswordLogin5X: Boolean
        get() = errorCode == "API-0127"

    val isPhoneNumberInvalid: Boolean
        get() = errorCode == "API-0069" || errorCode == "API-0043"

    val isMaxOrderPerPaymentOrDoubleCC: Boolean
        get() = errorCode == "BB-1003" || errorCode == "GB-1047"

    val isFixPriceChanges: Boolean
        get() = errorCode == "BB-9053"

    /**
     * One accepted value here is a word rather than a prefixed code, but the match is still exact.
     */
    val isPreAuthCCFailed: Boolean
        get() = errorCode == "PreAuthCCFailed" || errorCode == "BB-9036" || errorCode == "BB-9037"

    val isInvalidTimeZone: Boolean
        get() = errorCode == "BB-9050"

    val isInsufficientBalanceTipping: Boolean
        get() = errorCode == "PAYMENT-2070"

    val isCustomTipAlert: Boolean
        get() = errorCode == "BB-9044"
                || errorCode == "BB-9045"
                || errorCode == "BB-9043"
                || errorCode == "BB-9056"

    val isHaveOutstanding: Boolean
        get() = errorCode == "API-0119"

    val isInvalidCarTypeECV: Boolean
        get() = errorCode == "GB-1049" || errorCode == "PAYMENT-2037"

    val isPreAuthGBNowFailed: Boolean
        get() = errorCode == "GB-1050"

    val isPromoNotEligibleWithSchedule: Boolean
        get() = errorCode == "PAYMENT-2052"

    val isInvalidPaymentForPromo: Boolean
        get() = errorCode == "PAYMENT-2053"

    val isInvalidCarTypeCCCorporate: Boolean
        get() = errorCode == "PAYMENT-2074"

    val isWrongPasswordDeleteAccount: Boolean
        get() = errorCode == "API-0123"

    val isUnknownRescheduleErrorResponse: Boolean
        get() = errorCode == "TOP-40030"

    val isInsufficientRescheduleErrorResponse: Boolean
        get() = errorCode == "TOP-40031"

    val isUnApplicableDayRescheduleErrorResponse: Boolean
        get() = errorCode == "TOP-40032"

    val isTimeOutRescheduleErrorResponse: Boolean
        get() = errorCode == "TOP-40033"

    val isHandleZeroValue: Boolean
        get() = errorCode == "API-0156"

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes errorCode, then a marker and localizedMessage, then message, then a marker and
     * errorData. A marker of 0 means null and 1 means the nested object follows. createFromParcel
     * reads in exactly this order, so reordering either side misreads every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.errorCode)
        if (localizedMessage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.localizedMessage.writeToParcel(dest, flags)
        }
        dest.writeString(this.message)
        if (errorData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.errorData.writeToParcel(dest, flags)
        }
    }

    companion object {

        fun generalError(): GenericErrorResponse {
            // Fixed fallback with code "100" and the text "Error" in both localized slots and in
            // message.
            return GenericErrorResponse("100", LocalizedMessageResponse("Error", "Error"), "Error")
        }

        fun errorByCode(integer: Int?): GenericErrorResponse {
            // Uses the number as both code and text. For 503 the code is "503" and every message
            // reads "503 Server Error". A null argument yields the code "null".
            return GenericErrorResponse(integer.toString(), LocalizedMessageResponse("$integer Server Error", "$integer Server Error"), "$integer Server Error")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GenericErrorResponse> = object : Parcelable.Creator<GenericErrorResponse> {
            // Kotlin evaluates the arguments left to right, matching the write order. Each int
            // marker is read before deciding whether a nested object follows.
            override fun createFromParcel(source: Parcel): GenericErrorResponse = GenericErrorResponse(
                    source.readString(),
                    if (source.readInt() == 0) null else LocalizedMessageResponse.CREATOR.createFromParcel(source),
                    source.readString(),
                    if (source.readInt() == 0) null else parcelableCreator<ErrorDataResponse>().createFromParcel(source)
            )

            // Backs typed-array unparceling, and every entry starts as null.
            override fun newArray(size: Int): Array<GenericErrorResponse?> = arrayOfNulls(size)
        }
    }
}
