/*
 * Draws one row of the contact center list by picking the card at the given index from shared
 * Compose state and passing it to the fragment's ContactCenterCard.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.belnolin.my.sdk.shuttle.feature.contactcenter.widget.contactCenterCard.MSTContactCenterCardWidget

class ContactCenterItem(val fragment: ShuttleContactCenterFragment, val contactCentersDelegate : State<List<MSTContactCenterCardWidget>>) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Index must be below the list size; ContactCenterList sets the row count from this same
        // state value.
        fragment.ContactCenterCard(
            contactCentersDelegate.value[index]
        )
    }
}
