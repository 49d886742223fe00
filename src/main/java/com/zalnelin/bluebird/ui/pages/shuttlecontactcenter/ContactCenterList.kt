/*
 * Fills a lazy list with one contact center card per entry in the shared state list, handing every
 * row to a single ContactCenterItem.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import com.belnolin.my.sdk.shuttle.feature.contactcenter.widget.contactCenterCard.MSTContactCenterCardWidget

class ContactCenterList(
    val contactCentersDelegate : State<List<MSTContactCenterCardWidget>>,
    val fragment: ShuttleContactCenterFragment
    ) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope){
        val item = ContactCenterItem(fragment,contactCentersDelegate)
        // Count is read from the state value when this runs, so 3 cards give indexes 0 to 2 and an
        // empty list adds no rows.
        scope.items(
            count = contactCentersDelegate.value.size,
            itemContent = { index -> item(this, index) },
        )
    }
}
