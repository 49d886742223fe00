/*
 * Sorts MSTSessionPassenger values by number, smallest first, using the natural ordering that
 * compareValues applies to that field.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.domain.order.MSTSession

import java.util.Comparator

import kotlin.comparisons.compareValues

class TransformSummaryUseCaseAssignUIComparator2 : Comparator<MSTSession.MSTSessionPassenger> {
    override fun compare(
        first: MSTSession.MSTSessionPassenger,
        second: MSTSession.MSTSessionPassenger
    ): Int = compareValues(first.number, second.number)
}
