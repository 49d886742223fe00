/*
 * Adapts the fragment's default country code handler into a plain (CountryCodeModel) -> Unit
 * function that can be passed as a callback.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

import com.zalnelin.bluebird.utils.CountryCodeModel

internal class DefaultCountryCodeListener(
    private val fragment: EditProfileFragment
) : (CountryCodeModel) -> Unit {
    override fun invoke(countryCode: CountryCodeModel) {
        fragment.handleDefaultCountryCode(countryCode)
    }
}
