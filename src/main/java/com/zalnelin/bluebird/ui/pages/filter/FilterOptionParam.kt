/*
 * Parcelable filter input that holds the option names and the starting index, along with the
 * result callbacks.
 */
package com.zalnelin.bluebird.ui.pages.filter

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterOptionParam(
    var filterList: MutableList<String>,
    var filterSelectedIndex: Int
) : Parcelable {

    /**
     * These callbacks sit outside the primary constructor, so they are not written to the parcel.
     * An instance rebuilt from a parcel has the empty default lambdas.
     */
    var buttonReset: (() -> Unit) = {}
    var onSelectedItem: ((Int) -> Unit) = {}
}
