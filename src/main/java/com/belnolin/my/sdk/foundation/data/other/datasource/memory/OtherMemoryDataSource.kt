/*
 * Holds process-wide mutable state in one singleton: the selected language and country, a country
 * list that the repository fills and reads, and a list of resources of any type.
 */
package com.belnolin.my.sdk.foundation.data.other.datasource.memory

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.other.MFDCountryCode

internal object OtherMemoryDataSource {

    var selectedLanguage: MFDLanguage = MFDLanguage.ID
    /**
     * Default selection before anything is chosen; it is a fixed record built here, not an entry
     * taken from countryCodeList.
     */
    var selectedCountryCode: MFDCountryCode = MFDCountryCode(
        id = 94,
        regionCode = "ID",
        icon = "https://assets.example/flag_icon/flag_id.png",
        prefix = "+62",
        name = "Indonesia"
    )
    /**
     * Empty means not yet loaded, and the repository fetches again for as long as it stays empty.
     */
    var countryCodeList: List<MFDCountryCode> = emptyList()

    var fileResources: MutableList<Any> = arrayListOf()
}
