/*
 * Wraps the preselected country code as a Parcelable so it can be carried in the modal's
 * arguments.
 */
package com.zalnelin.bluebird.ui.pages.modalcountrycode

import android.os.Parcelable
import com.zalnelin.bluebird.utils.CountryCodeModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalCountryCodeParam(
    val selectedCountryCode: CountryCodeModel
) : Parcelable {
    /**
     * Declared in the body, so Parcelize does not write it; copies read back from a parcel get the
     * empty default.
     */
    val onButtonClicked: () -> Unit = {}
}
