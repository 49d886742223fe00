/*
 * Holds the filter screen's input: the categories to list, the preselected one, a label, a cancel
 * flag and two callbacks.
 */
package com.zalnelin.bluebird.ui.pages.order.filter

import android.os.Parcelable
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterParam(
    val categories: List<CategoryEnum>,
    val cancelable: Boolean = true,
    val buttonLabel: String,
    val selected: CategoryEnum? = null
) : Parcelable {

    /**
     * Callbacks are not written to the Parcel, so a copy restored from one holds the empty
     * defaults.
     */
    @IgnoredOnParcel
    var onSelectedItem: (CategoryEnum) -> Unit = {}

    @IgnoredOnParcel
    var buttonReset: () -> Unit = {}
}
