package com.zalnelin.bluebird.ui.pages.promodetailv2use

import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.promo.models.PromoV2DetailUse
import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest
import com.zalnelin.bluebird.domain.promo.GetPromoDetailUseCase
import com.zalnelin.bluebird.domain.promo.mapper.toPromoV2DetailUse
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.PromoDetailV2UseWidget
import com.zalnelin.bluebird.utils.ProLiveData
import kotlinx.coroutines.launch

class PromoDetailV2UseViewModel(private val getPromoDetailUseCase: GetPromoDetailUseCase) : BaseViewModel() {

  /**
   * This starts from a widget param built with true, the value that setSimpleMode later replaces.
   */
  val widgetParam = ProLiveData(PromoDetailV2UseWidget.PromoDetailV2UseWidgetParam(true))

  val promoDetail = ProLiveData<PromoV2DetailUse?>(null)

  fun setSimpleMode(isSimpleMode: Boolean){
    // copy takes the flag as its first positional argument and keeps every other field. If the
    // current value is null, it stays null.
    widgetParam.value = widgetParam.value?.copy(isSimpleMode)
  }

  fun updateData(data : PromoV2DetailUse){
    widgetParam.value = widgetParam.value?.copy(data = data)
  }

  fun getPromoDetail(item: PromoV2?, language: String, request: PromoExplorationDetailRequest?) {
    viewModelScope.launch {
      // A null item or code is sent as an empty code string. A null request is replaced by one
      // built with null. Server, network and unknown errors leave promoDetail unchanged.
      when (val response = getPromoDetailUseCase(item?.code.orEmpty(), language, request ?: PromoExplorationDetailRequest(null))) {
        is NetworkResponse.Success -> {
           // If the body's data is null or maps to null, promoDetail keeps its previous value.
           response.body.data?.toPromoV2DetailUse()?.let {
             promoDetail.value = it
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
}
