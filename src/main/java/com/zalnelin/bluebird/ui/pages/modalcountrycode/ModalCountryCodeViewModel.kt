/*
 * Fetches country code entries through the injected use case and publishes them as live data.
 */
package com.zalnelin.bluebird.ui.pages.modalcountrycode

import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.domain.common.GetCountriesUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.CountryCodeModel
import com.zalnelin.bluebird.utils.ProLiveData
import kotlinx.coroutines.launch

class ModalCountryCodeViewModel(private val getCountriesUseCase: GetCountriesUseCase) : BaseViewModel() {
    /**
     * Holds null until the first load has finished.
     */
    val countriesLiveData = ProLiveData<List<CountryCodeModel>?>(null)

    fun getCountries(){
        // Launched in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { countriesLiveData.value = getCountriesUseCase() }
    }
}
