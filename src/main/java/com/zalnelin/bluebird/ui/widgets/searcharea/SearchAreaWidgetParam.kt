/*
 * Parcelable input for SearchAreaWidget: the area type passed back on taps, the results to list
 * and an optional select-departure-first panel. With all defaults, onBind shows only the empty
 * view.
 */
package com.zalnelin.bluebird.ui.widgets.searcharea

import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.area.MSTAreaWidget
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.selectdeparturefirst.MSTSelectDepartureFirstWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchAreaWidgetParam(
    val type: MSTAreaType = MSTAreaType.DEPARTURE,
    val searchResult: List<MSTAreaWidget> = emptyList(),
    val selectDepartureFirstWidget: MSTSelectDepartureFirstWidget? = null
) : Parcelable
