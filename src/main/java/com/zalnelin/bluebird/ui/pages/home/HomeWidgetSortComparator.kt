/*
 * Orders home widgets by ascending sort value, after each value passes through orZero; equal
 * values compare as 0, so their order is left to the sort that uses this comparator.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.cloudstorage.models.HomeWidget
import com.zalnelin.bluebird.utils.extension.orZero

internal class HomeWidgetSortComparator : Comparator<HomeWidget> {
    override fun compare(first: HomeWidget, second: HomeWidget): Int {
        return compareValues(first.sort.orZero(), second.sort.orZero())
    }
}
