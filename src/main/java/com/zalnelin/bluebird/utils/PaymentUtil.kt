package com.zalnelin.bluebird.utils

import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.PreferenceKeyGroupEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeyPaymentEnum
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.isCorporatePayment

object PaymentUtil {

    /**
     * Null until a method has been stored; callers read it with ?. .
     */
    var selected: PaymentMethod?
        @JvmName("selectedValue") get() = PreferenceUtil.getObject(PreferenceKeyGroupEnum.PAYMENT, PreferenceKeyPaymentEnum.SELECTED_PAYMENT.value, PaymentMethod::class.java) as PaymentMethod?
        @JvmName("setSelectedValue") set(paymentMethod) = PreferenceUtil.putObject(PreferenceKeyGroupEnum.PAYMENT, PreferenceKeyPaymentEnum.SELECTED_PAYMENT.value, paymentMethod)

    fun getSelected() = selected
    fun setSelected(paymentMethod: PaymentMethod) { selected = paymentMethod }

    fun delete() {
        PreferenceUtil.deleteRecord(PreferenceKeyGroupEnum.PAYMENT, PreferenceKeyPaymentEnum.SELECTED_PAYMENT.value)
    }

    // ============================================================================================
    // PAYMENT SORTING
    // ============================================================================================
    /**
     * Sorts payment methods based on predefined priority and rules
     * @param selectedPayment The currently selected payment method
     * @return Sorted list of payment methods
     */
    @JvmName("sortPaymentsByPaymentRules")
    fun sortByPaymentRules(payments: List<PaymentMethod>, selectedPayment: PaymentMethod?) = payments.sortByPaymentRules(selectedPayment)

    fun List<PaymentMethod>.sortByPaymentRules(selectedPayment: PaymentMethod?): List<PaymentMethod> {
        // With no selection the list is returned as is, not a sorted copy.
        if (selectedPayment == null) return this

        // Separate payment methods by type
        val corporatePayments = this.filter { it.isCorporatePayment() }
        val nonCorporatePayments = this.filter { !it.isCorporatePayment() }

        // Sort each group separately
        val sortedCorpPayments = sortCorporatePayments(corporatePayments, selectedPayment)
        val sortedNonCorpPayments = sortNonCorporatePayments(nonCorporatePayments, selectedPayment)

        // Whichever group holds the selected payment leads the result.
        return if (selectedPayment.isCorporatePayment()) {
            sortedCorpPayments + sortedNonCorpPayments
        } else {
            sortedNonCorpPayments + sortedCorpPayments
        }
    }

    /**
     * Sorts corporate payments following specific rules:
     * 1. Priority order: CC_CORPORATE -> ECV -> TRIP_VOUCHER, with the selected type first
     * 2. Selected payment is first in its type
     * 3. Payments of the selected company follow within the selected type
     * 4. Alphabetically by display name
     */
    fun sortCorporatePayments(
        payments: List<PaymentMethod>,
        selectedPayment: PaymentMethod,
    ): List<PaymentMethod> {
        // Define type priority with selected type first
        val typePriority = mutableListOf(
            PaymentMethodEnum.CC_CORPORATE.type,
            PaymentMethodEnum.ECV.type,
            PaymentMethodEnum.TRIP_VOUCHER.type
        ).apply {
            if (selectedPayment.isCorporatePayment()) {
                // Put selected type first
                remove(selectedPayment.type ?: "")
                // Moving the selected type to the front keeps each type once; a type outside the
                // three still goes first.
                add(0, selectedPayment.type ?: "")
            }
        }

        // Group by type
        val groupedPayments = payments.groupBy { it.type?.trim() ?: "" }

        // Define common comparator for consistent sorting
        val comparator = compareBy<PaymentMethod>(
            // First selected payment
            { selectedPayment.isCorporatePayment() && it.type == selectedPayment.type && !PaymentMethodUtils.isSelectedPayment(it, selectedPayment) },
            // Then selected company
            { selectedPayment.isCorporatePayment() && it.type == selectedPayment.type && it.companyId != selectedPayment.companyId },
            // Then alphabetically
            { it.display ?: "" }
        )

        // Sort each type group individually
        val sortedGroups = groupedPayments.mapValues { (_, typePayments) ->
            typePayments.sortedWith(comparator)
        }

        // Within each type group, false sorts before true: when a corporate payment is selected,
        // its type group starts with the selected payment, then the same company, then by display
        // name. Other groups sort by display only.
        return mutableListOf<PaymentMethod>().apply {
            // Add payments in priority order
            typePriority.forEach { type ->
                sortedGroups[type]?.let { addAll(it) }
            }
            // Add any remaining types
            sortedGroups.forEach { (type, typePayments) ->
                if (!typePriority.contains(type)) {
                    // Unlisted types follow in order of first appearance, since groupBy keeps
                    // insertion order.
                    addAll(typePayments)
                }
            }
        }
    }


    fun sortNonCorporatePayments(
        payments: List<PaymentMethod>,
        selectedPayment: PaymentMethod,
    ): List<PaymentMethod> {
        // Boolean keys put false first, and sortedWith is stable, so full ties keep input order.
        return payments.sortedWith(
            compareBy<PaymentMethod> {
                !selectedPayment.isCorporatePayment() && !PaymentMethodUtils.isSelectedPayment(it, selectedPayment)
            }.thenBy {
                !selectedPayment.isCorporatePayment() && it.category != selectedPayment.category
            }.thenBy {
                // With a corporate selection the other keys are all false, leaving cash first,
                // then company id order.
                if (selectedPayment.isCorporatePayment()) {
                    !it.isCash() // Cash first when a corporate payment is selected
                } else {
                    // Only splits the other-category payments, putting their cash entries first.
                    it.category != selectedPayment.category && !it.isCash()
                }
            }.thenBy {
                !selectedPayment.isCorporatePayment() && it.companyId != selectedPayment.companyId
            }.thenBy {
                it.companyId ?: ""
            }
        )
    }

}
