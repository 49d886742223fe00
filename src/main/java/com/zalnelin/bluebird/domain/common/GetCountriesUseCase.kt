/*
 * Fetches countries and converts them to country-code models through CountryCodeUtils, returning
 * an empty list on any error response.
 */
package com.zalnelin.bluebird.domain.common

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.utils.CountryCodeUtils

class GetCountriesUseCase(
    private val generalServiceRepository: GeneralServiceRepository
) {
    suspend operator fun invoke() =
        when (val response = generalServiceRepository.getCountries()) {
            is NetworkResponse.Success ->
                with(CountryCodeUtils) {
                    // A success with a null body or null data also gives an empty list before
                    // conversion.
                    response.body?.data.orEmpty().toCountryCodeModelList()
                }
            else -> emptyList()
        }
}
