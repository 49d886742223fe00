/*
 * Backs the promo tab by loading inbox promos and native display units, marking promos as read,
 * and fetching the location data for a promo code. Each load runs in viewModelScope and hands its
 * result to observers through PostLiveData or ActionLiveData fields. getPromoLocation turns each
 * NetworkResponse outcome into either promo location data or a generic error. The chosen promo is
 * written into the shared PromoUtils object and the PreOrder state. The add-promo coach mark is
 * shown or suppressed through a flag that is read and written via the toggle use case.
 */
package com.zalnelin.bluebird.ui.pages.promo.tab

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.promo.models.InboxModel
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.promo.response.PromoLocationDataResponse
import com.zalnelin.bluebird.domain.promo.GetInboxNativeDisplayUseCase
import com.zalnelin.bluebird.domain.promo.GetInboxUseCase
import com.zalnelin.bluebird.domain.promo.GetPromoLocationUseCase
import com.zalnelin.bluebird.domain.promo.MarkAsReadUseCase
import com.zalnelin.bluebird.domain.user.ToggleNavigationUserStateUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.ToggleNavigationUserKeyEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PromoTabViewModel(
    private val getInboxUseCase: GetInboxUseCase,
    private val getInboxNativeDisplayUseCase: GetInboxNativeDisplayUseCase,
    private val markAsReadUseCase: MarkAsReadUseCase,
    val getPromoLocationUseCase: GetPromoLocationUseCase,
    private val toggleNavigationUserStateUseCase: ToggleNavigationUserStateUseCase
) : BaseViewModel() {

    var promotionListInboxLiveData = PostLiveData<List<InboxModel>>()
    /**
     * Cleared at the start of getPromotionListInbox, but the fetched list is posted only to
     * promotionListInboxLiveData and never stored here.
     */
    val promotionListInboxData = ArrayList<InboxModel>()

    var markAsReadLiveData = PostLiveData<Boolean>()

    var promotionListNativeDisplayLiveData = PostLiveData<List<NativeDisplayUnit>>()
    val promotionListNativeDisplayData = ArrayList<NativeDisplayUnit>()

    var promoLocationLiveData = PostLiveData<PromoLocationDataResponse>()
    val promoInsertedCoachMarkLiveData = ActionLiveData()

    fun getPromotionListInbox() {
        viewModelScope.launch {
            promotionListInboxData.clear()
            // The suppression is needed because the element type cannot be checked at run time, so
            // only the List type itself is checked by this cast.
            @Suppress("UNCHECKED_CAST")
            promotionListInboxLiveData.postValue(getInboxUseCase() as List<InboxModel>)
        }
    }

    fun getPromotionListNativeDisplay() {
        viewModelScope.launch {
            promotionListNativeDisplayData.clear()
            // The use case is called only after this 2 second wait, so observers get the new list
            // no earlier than that.
            delay(2000L)
            promotionListNativeDisplayLiveData.postValue(getInboxNativeDisplayUseCase())
        }
    }

    fun markAsRead(promoId: String) {
        viewModelScope.launch {
            // The as? cast gives null for any result that is not a Boolean, so observers can
            // receive null as well as true or false.
            markAsReadLiveData.value = markAsReadUseCase(promoId) as? Boolean
        }
    }

    // The promo code and the pickup location arguments are forwarded to the use case.
    fun getPromoLocation(promoCode: String, latPickUp: String?, lonPickUp: String?, direction: String?) {
        viewModelScope.launch {
            // A server error passes its parsed body on unchanged, while network and unknown errors
            // both fall back to GenericErrorResponse.generalError().
            when (val response = getPromoLocationUseCase(promoCode, latPickUp, lonPickUp, direction)) {
                is NetworkResponse.Success -> {
                    promoLocationLiveData.value = response.body.data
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
     * Maps the numeric direction code to a category. For example, 3 gives RENT, while null, 0 or 5
     * give UNKNOWN.
     */
    fun getCategoryFromDirection(direction: Int?): CategoryEnum {
        return if (direction == null) CategoryEnum.UNKNOWN else {
            when (direction) {
                1 -> CategoryEnum.RIDE
                2 -> CategoryEnum.EZPAY
                3 -> CategoryEnum.RENT
                4 -> CategoryEnum.DELIVERY
                else -> CategoryEnum.UNKNOWN
            }
        }
    }

    fun updatePromo(
        promoCode: String,
        promoLocation: PromoLocationDataResponse? = null,
        promoLocationMandatoryType: Int = 0,
        promoCopiedOrNot: Boolean = false
    ) {
        // clearPromo runs before the assignments. When promoLocation is null, the location field
        // is not set here and keeps whatever clearPromo left in it.
        PromoUtils.run {
            clearPromo()
            promoLocation?.let { PromoUtils.promoLocation = it }
            PromoUtils.promoLocationMandatoryType = promoLocationMandatoryType
            PromoUtils.promoCode = promoCode
            setPromoCopiedOrNot(promoCopiedOrNot)
        }
    }

    fun updatePreOrder(
        promoCode: String,
        pickUp: MPLData?,
        dropOff: MPLData?,
        clearPromoValidation: Boolean
    ) {
        // clearPromoValidation takes priority. Otherwise a fresh validation entry is built only
        // when the code changes: with "ABC" already stored, a call with "ABC" keeps the existing
        // entry and its validation state.
        if (clearPromoValidation) {
            PreOrder.updatePromoCodeWithValidation(null)
        } else if (PreOrder.get().promotionCodeWithValidation?.code != promoCode) {
            PreOrder.updatePromoCodeWithValidation(
                PromotionCodeWithValidation(
                    promoCode,
                    null,
                    false,
                    null,
                    0,
                    null,
                    true,
                    false,
                    false,
                    null
                )
            )
        }
        // A null pickUp or dropOff leaves the value already in PreOrder as it is.
        pickUp?.let {
            PreOrder.updatePickUp(it)
        }
        dropOff?.let {
            PreOrder.updateDropOff(it)
        }
    }

    suspend fun isPromoInsertVisited() =
        toggleNavigationUserStateUseCase(ToggleNavigationUserKeyEnum.ADD_PROMO_COACHMARK.key)

    fun getNavigationPromoInsert(isFromConfirmationPage: Boolean): Job {
        return viewModelScope.launch {
            // isPromoInsertVisited is evaluated first, so the suspend call runs even when
            // isFromConfirmationPage is false. The coach mark is posted only when the flag is
            // unset and the caller is the confirmation page.
            if (!isPromoInsertVisited() && isFromConfirmationPage) {
                promoInsertedCoachMarkLiveData.postAction()
            }
        }
    }

    /**
     * Stores true under the same key that isPromoInsertVisited reads, so later calls to
     * getNavigationPromoInsert no longer post the coach mark. The returned Job lets callers wait
     * for the write.
     */
    fun markNavigationUserForPromoInsert(): Job {
        return viewModelScope.launch() {
            toggleNavigationUserStateUseCase(
                ToggleNavigationUserKeyEnum.ADD_PROMO_COACHMARK.key,
                true
            )
        }
    }

    fun isPromoAppliedDiscard(): Boolean {
        // A null code and an empty code are both treated as no promo applied, so the result is
        // true only for a non-empty stored code.
        return (PreOrder.get().promotionCodeWithValidation?.code ?: "") != ""
    }
}
