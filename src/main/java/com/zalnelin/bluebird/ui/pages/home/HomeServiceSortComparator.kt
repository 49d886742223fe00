/*
 * Orders home services by ascending sort value, with a null sort counted as 0, so it ties with 0.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.common.models.HomeService

internal class HomeServiceSortComparator : Comparator<HomeService> {
    override fun compare(first: HomeService, second: HomeService): Int {
        return compareValues(first.sort ?: 0, second.sort ?: 0)
    }
}
