/*
 * A Parcelable payment method record, filled by Gson from JSON keys, with helpers that turn its
 * nullable fields into display text and yes/no checks. A record can hold child records in items,
 * which takeIdentifier, hasChild and isCorporateMode consult. Several checks rely on extension
 * functions from the utils package, so their exact rules are defined there. balanceStatus is the
 * only field a method here assigns, through updateBalanceStatus, and takeBalanceStatus falls back
 * to IDLE when it is null.
 */
package com.zalnelin.bluebird.data.payment.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.constant.type.BalanceStatusEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodCategoryEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.isExpired
import com.zalnelin.bluebird.utils.extension.isInactive
import com.zalnelin.bluebird.utils.extension.isPaymentMethodSame
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable so that absent JSON keys can stay null; the non-null defaults (false
 * flags, IDLE balance status) apply when the object is built through this constructor.
 */
@Parcelize
data class PaymentMethod(

        @SerializedName("account_id")
        var accountId: Int? = null,

        @SerializedName("attempts")
        var attempts: Int? = null,

        @SerializedName("available")
        var available: Boolean? = null,

        @SerializedName("ban_lifted_seconds")
        var banLiftedSeconds: Int? = null,

        @SerializedName("blacklisted_car_types")
        var blacklistedCarTypes: List<BlacklistedCarType>? = null,

        @SerializedName("blacklisted_dates")
        var blacklistedDates: List<BlacklistedDate>? = null,

        @SerializedName("created_at")
        var createdAt: String? = null,

        @SerializedName("department")
        var department: String? = null,

        @SerializedName("department_id")
        var departmentId: Int? = null,

        @SerializedName("detail_url")
        var detailUrl: String? = null,

        @SerializedName("display")
        var display: String? = null,

        @SerializedName("expiry_date")
        var expiryDate: String? = null,

        @SerializedName("identifier")
        var identifier: String? = null,

        @SerializedName("items")
        var items: List<PaymentMethod>? = null,

        @SerializedName("message")
        var message: String? = null,

        @SerializedName("remaining_budget")
        var remainingBudget: Double? = null,

        @SerializedName("remaining_trip")
        var remainingTrip: String? = null,

        @SerializedName("status")
        var status: String? = null,

        @SerializedName("type")
        var type: String? = null,

        @SerializedName("cc_type")
        var cc_type: String? = null,

        @SerializedName("unlimited_rule")
        var unlimitedRule: String? = null,

        @SerializedName("category")
        var category: String? = null,

        @SerializedName("company_id")
        var companyId: String? = null,

        @SerializedName("info")
        var info: PaymentInfo? = null,

        @SerializedName("is_unlimited")
        var isUnlimited: Boolean? = null,

        @SerializedName("is_deletable")
        var isDeletable: Boolean? = null,

        @SerializedName("is_updatable")
        var isUpdatable: Boolean? = null,

        @SerializedName("is_default")
        var isDefault: Boolean? = null,

        @SerializedName("logo_url")
        var logoUrl: LogoUrl? = null,

        @SerializedName("is_detail")
        var isDetail: Boolean? = null,

        @SerializedName("is_expired")
        var isPaymentExpired: Boolean? = null,

        @SerializedName("is_default_corporate")
        var isDefaultCorporate: Boolean? = false,

        @SerializedName("is_default_personal")
        var isDefaultPersonal: Boolean? = false,

        @SerializedName("is_outstanding")
        var isOutstandingPayment: Boolean? = null,

        @SerializedName("is_blocked")
        var isBlocked: Boolean? = null,

        @SerializedName("is_threshold_budget")
        var isThresholdBudget: Boolean? = false,

        @SerializedName("is_threshold_trip")
        var isThresholdTrip: Boolean? = false,

        @SerializedName("title_alert_remaining")
        var titleAlertRemaining: String? = null,

        @SerializedName("description_alert_remaining")
        var descriptionAlertRemaining: String? = null,

        @SerializedName("is_pre_auth")
        var isPreAuth: Boolean? = null,

        @SerializedName("last_card_number")
        var lastCardNumber: String? = null,

        @SerializedName("alias_name")
        var aliasName: String? = null,

        @SerializedName("voucher_id")
        var voucherId: String? = null,

        @SerializedName("balance_status")
        var balanceStatus: BalanceStatusEnum? = BalanceStatusEnum.IDLE

) : Parcelable {

    // Uses the first child's identifier when this one has none; gives null when items is null,
    // empty, or its first child also lacks an identifier.
    fun takeIdentifier() = identifier ?: items?.firstOrNull()?.identifier
    fun takeIsDefaultCorporate() = isDefaultCorporate.orFalse()
    fun takeIsDefaultPersonal() = isDefaultPersonal.orFalse()
    // A null items list counts as having no children.
    fun hasChild() = items?.isNotEmpty() ?: false
    // Matches the raw category string against each enum's category, ignoring case; a null or
    // unmatched value gives UNDEFINED instead of null.
    fun getCategory() = PaymentMethodCategoryEnum
            .values()
            .firstOrNull { it.category.equals(category, true) }
            ?: PaymentMethodCategoryEnum.UNDEFINED

    // Credit cards get masked text from takeDisplayCC; any other type returns display, or an empty
    // string when display is null.
    fun getDisplayName(useLongDigitCC: Boolean = false) = when {
        this@PaymentMethod.isCC() -> this@PaymentMethod.takeDisplayCC(useLongDigitCC)
        else                    -> this@PaymentMethod.display.orEmpty()
    }

    private fun takeDisplayCC(useLongDigitCC: Boolean): String {
        val maskedCCNumber = display.orEmpty()
        // Only text longer than four characters is treated as a card number; display "xxxx1234"
        // keeps "1234", while a display of exactly four characters falls through to cc_type.
        val isCompleteCCNumber = maskedCCNumber.length > 4

        return when {
            // With display "xxxx1234" this yields "**** - **** -1234", with no space before the
            // digits.
            isCompleteCCNumber && useLongDigitCC -> {
                val lastFourDigit = maskedCCNumber.substring(maskedCCNumber.length - 4, maskedCCNumber.length)
                "**** - **** -$lastFourDigit"
            }

            // With display "xxxx1234" this yields "**** 1234".
            isCompleteCCNumber                   -> {
                val lastFourDigit = maskedCCNumber.substring(maskedCCNumber.length - 4, maskedCCNumber.length)
                "**** $lastFourDigit"
            }

            else                                 -> cc_type.orEmpty()
        }
    }

    // Card methods report the card brand from cc_type; every other method reports its raw type,
    // and a null type becomes an empty string.
    fun getPaymentType() = if (PaymentMethodEnum.byType(type.orEmpty()).type == PaymentMethodEnum.CC.type) {
        cc_type.orEmpty()
    } else {
        type.orEmpty()
    }

    // Returns the first entry that isPaymentMethodSame matches with this record, or null when none
    // matches or the list is empty.
    fun fromList(payments: List<PaymentMethod>): PaymentMethod? {
        return payments.firstOrNull { this.isPaymentMethodSame(it) }
    }

    fun takeBalanceStatus() = balanceStatus ?: BalanceStatusEnum.IDLE
    // Changes this instance in place; anything holding the same object sees the new status.
    fun updateBalanceStatus(balanceStatus: BalanceStatusEnum) {
        this.balanceStatus = balanceStatus
    }

    fun isDefaultPayment() = isDefault.orFalse()

    // A null or non-numeric remainingTrip becomes 0, so "3" gives 3 and "abc" gives 0.
    fun takeRemainingTrip() = remainingTrip?.toIntOrNull().orZero()

    fun isDetail() = isDetail.orFalse()

    // Returns three states: null when items is null, false when it is empty, otherwise whether any
    // child is a corporate payment.
    fun isCorporateMode(): Boolean? {
        return items?.run {
            when {
                this.isEmpty() -> false
                else           -> any { it.isCorporatePayment() }
            }
        }
    }

    // Counts as expired when the server flag is true or when the isExpired extension reports
    // expiry.
    fun isCreditCardExpired() = isPaymentExpired.orFalse() || isExpired()

    fun isOutStanding() = isOutstandingPayment.orFalse()

    // Both conditions must hold: outstanding and expired, whether by the server flag or by
    // isExpired.
    fun isCCExpiredAndOutstanding() = isOutStanding() && isCreditCardExpired()

    // The type is compared with the credit card type ignoring case, so a non-card method is never
    // reported inactive here.
    fun isCreditCardInactive() =
            type.equals(PaymentMethodEnum.CC.type, true) && isInactive()

    // A missing flag means not blocked.
    fun isCreditCardBlocked() = isBlocked ?: false

    // True for an e-wallet whose remaining budget is at or below the minimum; a null budget counts
    // as 0, so minimum 0.0 with no budget is insufficient.
    fun isWalletInsufficientBalance(minimumBalance: Double) =
            isEWallet().orFalse() && (remainingBudget.orZero() < minimumBalance.orZero()
                    || remainingBudget.orZero() == minimumBalance.orZero())

    // A null list stays null, while entries with a null car type become empty strings rather than
    // being dropped.
    fun getBannedCarTypes() = blacklistedCarTypes?.map { it.carType.orEmpty() }

    // A null list stays null; entries with a null date become empty strings.
    fun getBannedDates() = blacklistedDates?.map { it.date.orEmpty() }
}
