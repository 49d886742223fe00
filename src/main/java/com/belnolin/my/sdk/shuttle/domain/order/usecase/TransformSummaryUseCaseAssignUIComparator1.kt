/*
 * Orders session passengers by their number field in ascending natural order, for any place that
 * takes a Comparator of MSTSessionPassenger.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.domain.order.MSTSession

import java.util.Comparator

import kotlin.comparisons.compareValues

class TransformSummaryUseCaseAssignUIComparator : Comparator<MSTSession.MSTSessionPassenger> {
    override fun compare(
        first: MSTSession.MSTSessionPassenger,
        second: MSTSession.MSTSessionPassenger
    ): Int = compareValues(first.number, second.number)
}
