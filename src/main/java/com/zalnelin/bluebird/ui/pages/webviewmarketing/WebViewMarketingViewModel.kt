/*
 * Backs a marketing web view screen by fetching file resources and promo location data through
 * three use cases, then exposing results, error messages and a loading flag through PostLiveData
 * fields the screen observes. Each request runs in viewModelScope, and each NetworkResponse branch
 * goes either to a success live data, to errorResourceFetcher, or to genericErrorLiveData
 * inherited from BaseViewModel. updatePromo and updatePreOrder write the chosen promo and pickup
 * or drop-off points into the shared PromoUtils and PreOrder objects rather than into this view
 * model. getBundleFileResources calls the suspending getFileResource overload once per identifier
 * and publishes the collected list in one post.
 */
package com.zalnelin.bluebird.ui.pages.webviewmarketing

import androidx.lifecycle.viewModelScope

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.fileresourcemarketing.response.FileResourceMarketingResponse
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.promo.response.PromoLocationDataResponse
import com.zalnelin.bluebird.data.promo.response.PromoLocationResponse
import com.zalnelin.bluebird.domain.fileresource.GetFileResourceUseCase
import com.zalnelin.bluebird.domain.fileresourcemarketing.GetFileResourceMarketingUseCase
import com.zalnelin.bluebird.domain.promo.GetPromoLocationUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceMarketingIdentifierEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

import kotlinx.coroutines.launch

class WebViewMarketingViewModel(
    val getFileResourceUseCase: GetFileResourceUseCase,
    val getPromoLocationUseCase: GetPromoLocationUseCase,
    val fileResourceMarketingUseCase: GetFileResourceMarketingUseCase,
) : BaseViewModel() {

    internal val getFileResourceLiveData = PostLiveData<FileResourceResponse>()
    internal val errorResourceFetcher = PostLiveData<String>()
    internal val loadingStateLiveData = PostLiveData<Boolean>()

    var promoLocationLiveData = PostLiveData<PromoLocationDataResponse>()

    /**
     * Holds the list built by getBundleFileResources and is set to null just before each new list
     * is posted.
     */
    var bundleMarketingResourcesLiveData = PostLiveData<ArrayList<FileResourceMarketingResponse>>()


    fun loadingState(show: Boolean) {
        loadingStateLiveData.value = show
    }

    /**
     * Shows loading before the request starts. A success posts only when the response data is
     * non-null. A server error posts the body's message to errorResourceFetcher, and network or
     * unknown failures go to genericErrorLiveData.
     */
    fun getFileResource(fileResourceIdentifier: FileResourceIdentifierEnum) {
        loadingState(true)
        viewModelScope.launch {
            when (val result = getFileResourceUseCase.invoke(fileResourceIdentifier)) {
                is NetworkResponse.Success -> {
                    (result.body as RetrofitResponse).data?.let { getFileResourceLiveData.post(it) }
                }
                is NetworkResponse.ServerError -> {
                    errorResourceFetcher.post(result.body?.message.orEmpty())
                }
                is NetworkResponse.NetworkError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }

    /**
     * Unlike getFileResource, this does not touch the loading flag. A server error forwards the
     * response's own error body to genericErrorLiveData.
     */
    fun getPromoLocation(promoCode: String, pickupLat: String?, pickupLong: String?, category: String?) {
        viewModelScope.launch {
            when (val response = getPromoLocationUseCase(promoCode, pickupLat, pickupLong, category)) {
                is NetworkResponse.Success -> {
                    // The cast assumes the success body is a PromoLocationResponse. Any other type
                    // throws ClassCastException inside the coroutine.
                    promoLocationLiveData.value =
                        (response.body as PromoLocationResponse).data
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }

    /**
     * For example, 3 gives RENT, while null, 0 or 5 all give UNKNOWN.
     */
    fun getCategoryFromDirection(bannerDirection: Int?) = when (bannerDirection) {
        1 -> CategoryEnum.RIDE
        2 -> CategoryEnum.EZPAY
        3 -> CategoryEnum.RENT
        4 -> CategoryEnum.DELIVERY
        else -> CategoryEnum.UNKNOWN
    }

    fun updatePromo(promoCode: String, location: PromoLocationDataResponse?, mandatoryType: Int, isCopied: Boolean) {
        // Clearing first keeps fields from an earlier promo from mixing with this one. When
        // location is null, promoLocation stays as clearPromo left it.
        PromoUtils.clearPromo()
        if (location != null) {
            PromoUtils.promoLocation = location
        }
        PromoUtils.promoLocationMandatoryType = mandatoryType
        PromoUtils.promoCode = promoCode
        PromoUtils.setPromoCopiedOrNot(isCopied)
    }

    fun updatePreOrder(promoCode: String, pickupMPL: MPLData?, dropOffMPL: MPLData?) {
        val preOrderPromotion = PreOrder.get().promotionCodeWithValidation
        // The promotion is replaced only when the code differs, so applying the same code again
        // keeps its existing validation object. A missing promotion counts as different.
        if (preOrderPromotion?.code != promoCode) {
            PreOrder.updatePromoCodeWithValidation(
                    PromotionCodeWithValidation(
                            code = promoCode))
        }

        // A null pickup or drop-off leaves the point already stored in PreOrder unchanged.
        if (pickupMPL != null) {
            PreOrder.updatePickUp(pickupMPL)
        }

        if (dropOffMPL != null) {
            PreOrder.updateDropOff(dropOffMPL)
        }
    }

    fun getBundleFileResources(fileResourcesMarketing: List<FileResourceMarketingIdentifierEnum>,  localize: String? = null) {
        viewModelScope.launch {
            val fileResources = arrayListOf<FileResourceMarketingResponse>()
            // Requests run one after another, and failures are dropped, so the list keeps the
            // input order but may be shorter. For example, with three identifiers where the second
            // fails, the list holds the first and third.
            fileResourcesMarketing.forEach { fileResourceMarketing ->
                val fileResource = getFileResource(fileResourceMarketing, localize)
                fileResource?.let {
                    fileResources.add(it)
                }
            }
            // Observers receive null synchronously first, then the list once postValue delivers
            // it, so they must handle a null value.
            bundleMarketingResourcesLiveData.value = null
            bundleMarketingResourcesLiveData.postValue(fileResources)
        }
    }

    /**
     * Passes the enum's value and the optional target to the use case. Any non-success response,
     * including a server error, returns null without posting to any error live data.
     */
    suspend fun getFileResource(fileIdentifier: FileResourceMarketingIdentifierEnum, target: String? = null): FileResourceMarketingResponse? {
        return when (val response = fileResourceMarketingUseCase(fileIdentifier.value,  target)) {
            is NetworkResponse.Success -> (response.body as RetrofitResponse).data
            else -> null
        }
    }


}
