/*
 * The two kinds of row in the subscription history list: a loading placeholder, or one history
 * entry.
 */
package com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionhistory.adapter

import com.zalnelin.bluebird.domain.subscription.models.SubscriptionHistories

sealed class HistoryVH {
    object LoadMore : HistoryVH()
    data class HistoryItem(val data: SubscriptionHistories.History) : HistoryVH()
}
