/*
 * Turns PaymentMethod records and raw payment type strings into what the payment screens show:
 * labels, description lines, rupiah balances, icon drawables and card brands.
 * getCreditCardTypeByNumber supplies the card brand to both getPaymentIconResId and
 * getPaymentType, and getPaymentName hands card names to getCCDisplayName to be shortened.
 * sortedByCategory orders a list by a comma-separated category string, and isSelectedPayment
 * decides whether a listed method matches the current selection. The object holds no state, so its
 * functions can be called in any order.
 */
package com.zalnelin.bluebird.utils

import android.content.Context
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.CreditCardEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodCategoryEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.isCCCorporate
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toRupiah
import java.util.Locale

object PaymentMethodUtils {

    /**
     * Chooses the label by type: cards show their upper-cased cc_type, or an empty string when it
     * is null; cash uses getDisplayName; every other type uses display passed through orDash.
     */
    fun getPaymentDisplay(paymentMethod: PaymentMethod, context: Context): String {
        val display: String
        val type = paymentMethod.type

        if (type == PaymentMethodEnum.CC.type) {
            display = (paymentMethod.cc_type ?: "").uppercase()
        } else if (type == PaymentMethodEnum.CASH.type) {
            display = paymentMethod.getDisplayName()
        } else {
            display = paymentMethod.display.orDash()
        }
        return display
    }

    fun getPaymentDisplayDesc(paymentMethod: PaymentMethod, context: Context): String {
        val display: String
        // Holds available, with null read as false, so the info branch below is taken only when
        // the method is not available and has a non-empty description.
        val availabilityIsUnavailable = paymentMethod.available.orFalse()

        // Unavailable methods with a description show their info text; everything else falls back to the type
        display = if (!availabilityIsUnavailable && ((paymentMethod.info?.description) ?: "").isNotEmpty()) {
            val categoryIsEwallet = paymentMethod.category == PaymentMethodCategoryEnum.EWALLET.category

            // E-wallets in this branch show their balance, not the description text.
            if (categoryIsEwallet) {
                val display = getPaymentDisplayBalance(paymentMethod, context)
                display

            } else {
                val summaryIsEmpty = ((paymentMethod.info?.summary) ?: "").isEmpty()

                // The summary wins over the description, and the description is used only when the
                // summary is null or empty.
                if (summaryIsEmpty) {
                    val description = paymentMethod.info?.description ?: ""
                    description
                } else {
                    val summary = paymentMethod.info?.summary ?: ""
                    summary
                }
            }

        } else {
            // This branch runs when the method is available or has no description: cards show
            // their display name, cash shows a fixed string resource, and all other types show
            // their balance.
            val type = paymentMethod.type
            if (type == PaymentMethodEnum.CC.type) {
                paymentMethod.getDisplayName()
            } else if (type == PaymentMethodEnum.CASH.type) {
                context.getString(R.string.choose_payment_cash_description)
            } else {
                getPaymentDisplayBalance(paymentMethod, context)
            }
        }
        return display
    }

    fun getPaymentDisplayBalance(paymentMethod: PaymentMethod, context: Context): String {
        // A null remainingBudget becomes zero through orZero, is formatted by toRupiah, and then
        // fills the payment_list_balance string resource.
        return context.getString(R.string.payment_list_balance, paymentMethod.remainingBudget.orZero().toRupiah())
    }


    fun getPaymentDisplayInformationWidget(paymentMethod: PaymentMethod, context: Context, lastFourOnly: Boolean): String {
        // With lastFourOnly the last four characters of display are used, or an empty string when
        // display is null; otherwise getDisplayName is used.
        return if (lastFourOnly) {
            paymentMethod.display?.substring(paymentMethod.display!!.length - 4) ?: ""
        } else {
            paymentMethod.getDisplayName()
        }
    }

    fun getPaymentIconResId(paymentType: String, ePaymentToken: String): Int {
        // Cards get an icon for the brand read from the token and fall back to the generic CC
        // drawable when the brand is UNSUPPORTED; other types map to their own enum drawable, and
        // an unknown type gets the cash icon.
        return if (paymentType == PaymentMethodEnum.CC.type) {
            when (getCreditCardTypeByNumber(ePaymentToken)) {
                CreditCardEnum.AMEX -> R.drawable.icon_amex
                CreditCardEnum.MASTER_CARD -> R.drawable.icon_mastercard
                CreditCardEnum.VISA -> R.drawable.ic_payment_visa
                CreditCardEnum.JCB -> R.drawable.ic_payment_jcb
                else -> PaymentMethodEnum.CC.drawableId
            }
        } else {
            when (paymentType) {
                PaymentMethodEnum.CC_CORPORATE.type -> R.drawable.ic_corporate_card
                PaymentMethodEnum.ECV.type -> PaymentMethodEnum.ECV.drawableId
                PaymentMethodEnum.PAYPRO.type -> PaymentMethodEnum.PAYPRO.drawableId
                PaymentMethodEnum.LINK_AJA.type -> PaymentMethodEnum.LINK_AJA.drawableId
                PaymentMethodEnum.TRIP_VOUCHER.type -> PaymentMethodEnum.TRIP_VOUCHER.drawableId
                PaymentMethodEnum.DANA.type -> PaymentMethodEnum.DANA.drawableId
                PaymentMethodEnum.CASH.type -> PaymentMethodEnum.CASH.drawableId
                PaymentMethodEnum.ISAKU.type -> PaymentMethodEnum.ISAKU.drawableId
                PaymentMethodEnum.GOPAY.type -> PaymentMethodEnum.GOPAY.drawableId
                PaymentMethodEnum.SHOPEE_PAY.type -> PaymentMethodEnum.SHOPEE_PAY.drawableId
                PaymentMethodEnum.OVO.type -> PaymentMethodEnum.OVO.drawableId
                else -> R.drawable.ic_payment_type_cash
            }
        }

    }

    fun getPaymentType(paymentType: String, ePaymentToken: String): String {
        var name = paymentType
        // Only the CC type is replaced, by the brand value read from the token; every other type
        // string comes back unchanged. Each brand branch yields its value, AMEX through name and
        // the others by returning at once.
        if (paymentType == PaymentMethodEnum.CC.type) {
            when (getCreditCardTypeByNumber(ePaymentToken)) {
                CreditCardEnum.AMEX -> name = CreditCardEnum.AMEX.value
                CreditCardEnum.MASTER_CARD -> return CreditCardEnum.MASTER_CARD.value
                CreditCardEnum.VISA -> return CreditCardEnum.VISA.value
                CreditCardEnum.JCB -> return CreditCardEnum.JCB.value
                CreditCardEnum.UNSUPPORTED -> return CreditCardEnum.UNSUPPORTED.value
            }
        }

        return name
    }

    fun getCreditCardTypeByNumber(cardNumber: String): CreditCardEnum {
        val CC_AMEX_PREFIX_REGEXP = "^3[47][0-9]{5,}$".toRegex()
        val CC_MASTERCARD_REGEXP = "^5[1-5][0-9]{5,}$".toRegex()
        val CC_VISA_PREFIX_REGEXP = "^4[0-9]{6,}$".toRegex()
        val CC_JCB_PREFIX_REGEXP = "^(?:2131|1800|35\\d{3})\\d*$".toRegex()
        // Spaces and asterisks are removed first so masked tokens can still match; for example
        // "4111 **** 1234" becomes "41111234", a 4 followed by seven digits, which is VISA.
        val mCardNumber = cardNumber.replace("\\s+|\\*".toRegex(), "")
        // Patterns are tried in order and the first match is returned. Each pattern is anchored
        // and needs digits only, so a string that is too short, contains other characters or is
        // empty ends as UNSUPPORTED.
        when {
            mCardNumber.matches(CC_AMEX_PREFIX_REGEXP) -> return CreditCardEnum.AMEX
            mCardNumber.matches(CC_MASTERCARD_REGEXP) -> return CreditCardEnum.MASTER_CARD
            mCardNumber.matches(CC_VISA_PREFIX_REGEXP) -> return CreditCardEnum.VISA
            mCardNumber.matches(CC_JCB_PREFIX_REGEXP) -> return CreditCardEnum.JCB
            else -> return CreditCardEnum.UNSUPPORTED
        }
    }

    fun sortedByCategory(
            sortedCategory: String,
            listPaymentMethod: List<PaymentMethod>
    ): List<PaymentMethod> {
        val listWrappedPaymentMethod = mutableListOf<PaymentMethod>()
        val listCategory = sortedCategory.split(',').toMutableList()

        // The extra empty category puts methods whose category is an empty string after every
        // named category.
        listCategory.add("")

        // The outer loop sets the output order by position in the category list, and the inner
        // loop keeps input order within a category. Methods that match no entry are dropped,
        // entries are not trimmed, and a repeated entry adds its methods twice. Example:
        // "ewallet,cc" with [A(cc), B(ewallet), C("")] gives [B, A, C].
        for (category in listCategory) {
            for (paymentMethod in listPaymentMethod) {
                val paymentCategory = paymentMethod.category
                if (category == paymentCategory) {
                    listWrappedPaymentMethod.add(paymentMethod)
                }
            }
        }
        return listWrappedPaymentMethod
    }

    /**
     * A null method never counts as selected.
     */
    fun isSelectedPayment(paymentMethod: PaymentMethod, method: PaymentMethod?): Boolean {
        method?.let {
            if (paymentMethod.isCCCorporate() && (paymentMethod.voucherId
                            ?: "").isNotEmpty() && method.isCCCorporate()
                    && (method.voucherId ?: "").isNotEmpty()) {
                // Support for CC Corporate
                return (method.identifier == paymentMethod.identifier && (paymentMethod.voucherId == method.voucherId))
            }
            // Voucher types that have items match when any item's identifier equals the method's
            // identifier and the types agree; with no items they fall through to the plain check
            // below.
            if (paymentMethod.type == PaymentMethodEnum.ECV.type || paymentMethod.type == PaymentMethodEnum.TRIP_VOUCHER.type) {
                // Support for ECV / Trip Voucher
                val items = paymentMethod.items
                if (!items.isNullOrEmpty()) {
                    return if (paymentMethod.items.isNullOrEmpty()) {
                        false
                    } else {
                        val containsIdentifier = paymentMethod.items!!.any { it.identifier == method.identifier }
                        containsIdentifier && (paymentMethod.type == method.type)
                    }
                }
            }

            // This plain check also handles corporate cards when either side has an empty or null
            // voucherId.
            return (paymentMethod.type == method?.type) && (paymentMethod.identifier == method.identifier)
        } ?: run {
            return false
        }
    }

    /**
     * The predicates below compare a PaymentMethodEnum type string with the argument using
     * equality, so a null argument is accepted.
     */
    fun isCash(type: String?): Boolean {
        return PaymentMethodEnum.CASH.type == type
    }

    fun isDana(type: String?): Boolean {
        return PaymentMethodEnum.DANA.type == type
    }

    fun isLinkAja(type: String?): Boolean {
        return PaymentMethodEnum.LINK_AJA.type == type
    }

    fun isGopay(type: String?): Boolean {
        return PaymentMethodEnum.GOPAY.type == type
    }

    fun isISaku(type: String?): Boolean {
        return PaymentMethodEnum.ISAKU.type == type
    }

    fun isECV(type: String?): Boolean {
        return PaymentMethodEnum.ECV.type == type
    }

    fun isShopeePay(type: String?): Boolean {
        return PaymentMethodEnum.SHOPEE_PAY.type == type
    }

    fun isOvo(type: String?): Boolean {
        return PaymentMethodEnum.OVO.type == type
    }

    fun isCC(type: String?): Boolean {
        return PaymentMethodEnum.CC.type == type
    }

    fun isTripVoucher(type: String?): Boolean {
        return PaymentMethodEnum.TRIP_VOUCHER.type == type
    }

    fun getPaymentName(type: String, ePaymentDisplayName: String, category: CategoryEnum = CategoryEnum.UNKNOWN, lastFourOnly: Boolean = true): String {
        var paymentType = type
        // The type is lower-cased with Locale.ROOT, so the comparisons below do not depend on the
        // device locale.
        paymentType = paymentType.lowercase(Locale.ROOT)
        if (paymentType == PaymentMethodEnum.CC.type) {
            return getCCDisplayName(ePaymentDisplayName, category, lastFourOnly)
        } else if ((paymentType == PaymentMethodEnum.ECV.type)
                || (paymentType == PaymentMethodEnum.TRIP_VOUCHER.type)
                || (paymentType == PaymentMethodEnum.PAYPRO.type)
                || (paymentType == PaymentMethodEnum.LINK_AJA.type)
                || (paymentType == PaymentMethodEnum.DANA.type)
                || (paymentType == PaymentMethodEnum.GOPAY.type)
                || (paymentType == PaymentMethodEnum.ISAKU.type)
                || (paymentType == PaymentMethodEnum.OVO.type)
                || (paymentType == PaymentMethodEnum.SHOPEE_PAY.type)) {
            // Every type other than a card returns ePaymentDisplayName unchanged, whether it is
            // listed here or not.
            return ePaymentDisplayName
        }

        return ePaymentDisplayName
    }

    fun getCCDisplayName(ePaymentDisplayName: String, category: CategoryEnum, lastFourOnly: Boolean): String {
        var name = ePaymentDisplayName
        // Names longer than eight characters are cut to their last eight characters, and shorter
        // names pass through unchanged.
        if (name.length > 8) {
            val substring = name.substring(name.length - 8)
            name = substring
        }

        // Rides show only the last four characters of the card
        if (ePaymentDisplayName.length > 8 && category == CategoryEnum.RIDE && lastFourOnly) {
            // The length test uses the original string, so a 16-character "4111111111111234"
            // becomes "11111234" in general and "1234" for RIDE with lastFourOnly.
            name = ePaymentDisplayName.substring(ePaymentDisplayName.length - 4)
        }
        return name
    }
}
