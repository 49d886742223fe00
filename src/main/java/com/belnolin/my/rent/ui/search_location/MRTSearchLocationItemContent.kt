/*
 * Draws one row of the location search list from its index, then a divider unless the row is the
 * last one. Clicks on the row itself report the row's item, and clicks on nested entries report
 * whichever sub-item was tapped, both through the same onItemClick callback. The analytics tag for
 * each row is built from the base tag and the place id.
 */
package com.belnolin.my.rent.ui.search_location

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnolin.my.rent.ui.search_location.widgets.MRTLocationItemWidget
import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationItemWidget
import com.belnolin.my.ui.theme.grayLight

class MRTSearchLocationItemContent(
    private val items: List<Any?>,
    private val onItemClick: (MRTSearchLocationItemWidget) -> Unit,
    private val smtScreenName: String,
    private val smtItemTag: String,
    private val itemsInlined: List<Any?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry this is invoked for must be an MRTSearchLocationItemWidget, or the cast
        // throws.
        val item =
            items[index] as MRTSearchLocationItemWidget
        // The remembered lambdas keep the same instance across recompositions until their keys
        // change. The first ignores its argument and always sends the row's own item. For example,
        // tag "search" and place id 42 give "search_42". isLastItem is true when the row has no
        // nested items.
        MRTLocationItemWidget(
            widget = item,
            onSearchResultItemSelected = remember(onItemClick, item) {
                { _: MRTSearchLocationItemWidget -> onItemClick(item) }
            },
            onItemClick = remember(onItemClick) { { subItem: MRTSearchLocationItemWidget -> onItemClick(subItem) } },
            isLastItem = item.ui.items.isEmpty(),
            smtScreenName = smtScreenName,
            smtItemTag = "${smtItemTag}_${item.data.place.data.id}",
        )
        // Counted against itemsInlined rather than items. With three entries, indexes 0 and 1 get
        // a divider and index 2 does not.
        if (index < itemsInlined.size - 1) {
            Divider(
                modifier = Modifier.padding(start = 52.dp),
                thickness = 1.dp,
                color = grayLight,
            )
        }
    }
}
