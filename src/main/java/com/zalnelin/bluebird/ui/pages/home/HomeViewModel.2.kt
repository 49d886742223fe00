package com.zalnelin.bluebird.ui.pages.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.domain.cloudstorage.GetHomeWidgetUseCase
import com.zalnelin.bluebird.domain.common.GetHomeServicesUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.holders.HomeServiceHolder
import com.zalnelin.bluebird.utils.constant.type.PageEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

class HomeViewModel(
    private val getHomeServicesUseCase: GetHomeServicesUseCase,
    private val getHomeWidgetUseCase: GetHomeWidgetUseCase
) : BaseViewModel() {

    /**
     * Shared by every HomeViewModel instance and kept for as long as the process runs, so values
     * outlive a recreated ViewModel.
     */
    companion object {
        var payments = listOf<PaymentMethod>()
        var listService = listOf<HomeServiceHolder.Item>()
        var selectedPaymentMethod: PaymentMethod? = null
    }

    val paymentMethods = MutableLiveData<List<PaymentMethod>>(emptyList())
    val selectedPaymentMethodNone = MutableLiveData(false)

    fun getHomeWidgetList() {
        viewModelScope.launch {
            // The loading state appears only on the first load. A refresh keeps the current
            // widgets on screen instead.
            if (getHomeWidgetItemsLiveData().value.orEmpty().isEmpty()) {
                showLoadingWidget()
            }

            // Widgets with no platform data count as not for Android and are dropped.
            getHomeWidgetUseCase()
                .filter { it.platform?.android.orFalse() }
                .sortedBy { it.order }
                .let { getHomeWidgetItemsLiveData().value = it }
        }
    }

    fun refreshHomeContent(
        language: String,
        coordinate: MPLCoordinate
    ) {
        checkPayments(language, coordinate)
        getDefaultHomeServices(language, coordinate)
        getActiveOrders()
        getRateOrder()
        getLastOrders()
        getSavedLocation()
        getPointAndTier()
        hideLoadingWidget()
        clearCache()
    }

    fun updateHomeServices(language: String, coordinate: MPLCoordinate) =
        getHomeServices(language, coordinate)

    fun getDefaultHomeServices(language: String, coordinate: MPLCoordinate) {
        viewModelScope.launch {
            getHomeServices(language, coordinate)
        }
    }

    private fun getHomeServices(language: String, coordinate: MPLCoordinate) {
        viewModelScope.launch {
            // Shows the cached services at once so the page is not empty while the request runs.
            // The response below then replaces them.
            if (listService.isNotEmpty()) {
                getServiceItemsLiveData().postIfChanged(listService)
            }

            when (val homeServiceResponse = getHomeServicesUseCase.invoke(coordinate)) {
                is NetworkResponse.Success -> {
                    homeServiceResponse.body.data
                        .filter { it.multiplatform?.android?.visibility.orFalse() }
                        .sortedBy { it.order }
                        .map { it.toServiceWidgetItem(language) }
                        .apply {
                            // Offer the school bus page once any of the other modals has been seen
                            firstOrNull { it.target == PageEnum.SCHOOLBUSTRACKER.route }
                                ?.let {
                                    // This only runs when the tracker route is among the visible
                                    // services, so the prompt is never offered for a service that
                                    // is not shown.
                                    if ((isWelcomeModalVisited() ||
                                            isEZPayVisited() ||
                                            isCorporateVisited()) &&
                                        !isSchoolBusVisited()
                                    ) {
                                        getShowSchoolBusOnAvailable().post()
                                    }
                                }
                            // The cache is refreshed only on success. On an error the previously
                            // shown list stays in place.
                            listService = this
                            getServiceItemsLiveData().postIfChanged(this)
                        }
                }
                is NetworkResponse.ServerError -> {
                    getGenericErrorLiveData().value = homeServiceResponse.body
                }
                is NetworkResponse.NetworkError -> {
                    getNetworkErrorLiveData().value = homeServiceResponse.error
                }
                is NetworkResponse.UnknownError -> {
                    getGenericErrorLiveData().value =
                        GenericErrorResponse.errorByCode(homeServiceResponse.code)
                }
                else -> getServiceItemsLiveData().postIfChanged(listOf())
            }
        }
    }

    fun prosesPaymentsData(language: String, coordinate: MPLCoordinate) {
        // This reads the shared payments list, so that list must be filled before calling.
        checkWelcomeModalVisibility(payments)
        checkCorporatePaymentModalVisibility(payments)
        paymentMethods.value = payments
        payments.toMutableList().let {
            // With no methods there is nothing to select, so only the "none" flag is raised.
            if (it.isEmpty()) {
                selectedPaymentMethodNone.value = true
                return
            }

            // This picks the default method, or else the first one. first() cannot throw because
            // the list is known to be non-empty here.
            updatePaymentMethod(
                it.firstOrNull { payment -> payment.isDefaultPayment } ?: it.first(),
                language,
                coordinate
            )
        }
    }

}
