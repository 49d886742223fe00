/*
 * Adapts the fragment's user country code handler into a plain (CountryCodeModel) -> Unit
 * callback.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

import com.zalnelin.bluebird.utils.CountryCodeModel

internal class UserCountryCodeListener(
    private val fragment: EditProfileFragment
) : (CountryCodeModel) -> Unit {
    override fun invoke(countryCode: CountryCodeModel) {
        fragment.handleUserCountryCode(countryCode)
    }
}
