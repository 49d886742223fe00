/*
 * Requests an area simulator page for an optional place; the null default lets callers build a
 * request with no arguments.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.page

import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.page.MRTPageRequest

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTAreaSimulatorPageRequest(
    val place: MRTPlace? = null,
) : MRTPageRequest
