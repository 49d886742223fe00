/*
 * Loads the payment methods a user can still add and publishes them, sorted by category, to
 * supportedPaymentLiveData. initialPage picks the entry point: with a non-empty list from the
 * navigation args it fetches supported methods directly; otherwise it first fetches the user's own
 * methods and then chains into the supported-methods fetch with that result. Each fetch runs in
 * viewModelScope, and the LiveData is set only after a successful supported-methods response.
 * filterOnlyIfNotAddedBefore and sortByCategory are pure list transforms applied to that response.
 */
package com.zalnelin.bluebird.ui.pages.addpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodsUseCase
import com.zalnelin.bluebird.domain.payment.GetSupportedPaymentMethodsUseCase
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PostLiveData
import kotlinx.coroutines.launch

class AddPaymentViewModel(
    val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    val getSupportedPaymentMethodsUseCase: GetSupportedPaymentMethodsUseCase
) : ViewModel() {

    val supportedPaymentLiveData: PostLiveData<List<SupportedPaymentMethod>> = PostLiveData()

    fun initialPage(args: AddPaymentFragmentArgs) {
        // A null initialList becomes an empty list, so a missing list and an empty one both take
        // the getPaymentMethods path.
        val payments = args.initialList?.toList().orEmpty()
        if (payments.isNotEmpty()) {
            getSupportedPaymentMethods(
                payments,
                args.productType,
                args.serviceTypeId,
                args.packageCode,
                args.isSubscriptionPayment
            )
        } else {
            getPaymentMethods(
                args.productType,
                args.serviceTypeId,
                args.packageCode,
                args.isSubscriptionPayment
            )
        }
    }

    fun getPaymentMethods(
        productType: String?,
        serviceTypeId: Int?,
        packageCode: String?,
        isSubscriptionPayment: Boolean
    ) {
        viewModelScope.launch {
            // A serviceTypeId of 0 is sent as null, and a null stays null; any other value passes
            // through unchanged.
            val serviceType = if (serviceTypeId != 0) serviceTypeId else null
            when (val response = getPaymentMethodsUseCase.invoke(
                productType,
                serviceType,
                packageCode
            )) {
                is NetworkResponse.Success -> {
                    val data = response.body.data
                    // A null data body ends the chain here, so the LiveData keeps its previous
                    // value; the already-normalized serviceType is passed on, and the same mapping
                    // at the next step leaves it unchanged.
                    data?.let {
                        getSupportedPaymentMethods(
                            it,
                            productType,
                            serviceType,
                            packageCode,
                            isSubscriptionPayment
                        )
                    }
                }
                is NetworkResponse.ServerError -> {

                }
                is NetworkResponse.NetworkError -> {

                }
                is NetworkResponse.UnknownError -> {

                }
            }
        }
    }

    fun getSupportedPaymentMethods(
        payments: List<PaymentMethod>,
        productType: String?,
        serviceTypeId: Int?,
        packageCode: String?,
        isSubscriptionPayment: Boolean
    ) {
        viewModelScope.launch {
            // Repeats the 0-to-null mapping because initialPage calls this method directly with
            // the raw argument.
            val serviceType = if (serviceTypeId != 0) serviceTypeId else null
            when (val response = getSupportedPaymentMethodsUseCase.invoke(
                productType,
                serviceType,
                packageCode
            )) {
                is NetworkResponse.Success -> {
                    var supporteds = filterOnlyIfNotAddedBefore(response.body.data.orEmpty(), payments)
                    // Subscription payments also exclude corporate and ISaku entries, applied
                    // after the already-added filter.
                    if (isSubscriptionPayment) {
                        supporteds = supporteds.filter { supported ->
                            !supported.isCorporatePayment() && !supported.isISaku()
                        }
                    }
                    supportedPaymentLiveData.value = sortByCategory(supporteds)
                }
                is NetworkResponse.ServerError -> {

                }
                is NetworkResponse.NetworkError -> {

                }
                is NetworkResponse.UnknownError -> {

                }
            }
        }
    }

    /**
     * Computes one flag per e-wallet from the user's existing methods, then drops supported
     * entries of any flagged kind and finally drops Cash. Example: payments holding a Gopay method
     * and supported list [Gopay, Ovo, Cash] gives hasGopay true, the filter removes Gopay, then
     * Cash goes, leaving [Ovo]. With null or empty payments every flag is false and only Cash is
     * removed.
     */
    fun filterOnlyIfNotAddedBefore(
        supportedList: List<SupportedPaymentMethod>,
        payments: List<PaymentMethod>?
    ): List<SupportedPaymentMethod> {
        var newSupportList = supportedList
        // Drop the e-wallet types the user has already added
        val hasDana = payments?.find { PaymentMethodUtils.isDana(it.type) } != null
        val hasLinkAja = payments?.find { PaymentMethodUtils.isLinkAja(it.type) } != null
        val hasGopay = payments?.find { PaymentMethodUtils.isGopay(it.type) } != null
        val hasISaku = payments?.find { PaymentMethodUtils.isISaku(it.type) } != null
        val hasShopeePay = payments?.find { PaymentMethodUtils.isShopeePay(it.type) } != null
        val hasOvo = payments?.find { PaymentMethodUtils.isOvo(it.type) } != null
        // This guard only skips the filter pass when no flag is set; the result would be the same
        // without it.
        if (hasDana
            || hasLinkAja
            || hasGopay
            || hasISaku
            || hasShopeePay
            || hasOvo
        ) {
            val newMap = newSupportList.filter { support ->
                !((hasDana && PaymentMethodUtils.isDana(support.type))
                        || (hasLinkAja && PaymentMethodUtils.isLinkAja(support.type))
                        || (hasGopay && PaymentMethodUtils.isGopay(support.type))
                        || (hasISaku && PaymentMethodUtils.isISaku(support.type))
                        || (hasShopeePay && PaymentMethodUtils.isShopeePay(support.type))
                        || (hasOvo && PaymentMethodUtils.isOvo(support.type)))
            }
            newSupportList = newMap
        }
        // Remove Cash for add payment page
        return newSupportList.filter { support ->
            !PaymentMethodUtils.isCash(support.type)
        }
    }

    fun sortByCategory(
        supporteds: List<SupportedPaymentMethod>
    ): List<SupportedPaymentMethod> {
        // sortedBy is stable, so methods sharing a category keep the server's order, and lower
        // category order values come first.
        return supporteds.sortedBy { it.toPaymentMethodEnum().category.order }
    }
}
