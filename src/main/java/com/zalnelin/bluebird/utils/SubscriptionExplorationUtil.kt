/*
 * Holds one exploration cache in process memory, created empty on first read and dropped by delete
 * so the next get starts fresh.
 */
package com.zalnelin.bluebird.utils

import com.zalnelin.bluebird.data.subscription.models.SubscriptionExplorationCache

object SubscriptionExplorationUtil {

    private var subscriptionExplorationMemory: SubscriptionExplorationCache? = null

    fun get(): SubscriptionExplorationCache {
        return subscriptionExplorationMemory ?: set(SubscriptionExplorationCache())
    }

    fun set(subscriptionExplorationMemory: SubscriptionExplorationCache): SubscriptionExplorationCache {
        
        this.subscriptionExplorationMemory = subscriptionExplorationMemory
        // Re-reading through get cannot loop back into set, because the field was just made
        // non-null.
        return get()
    }

    fun delete() {
        
        subscriptionExplorationMemory = null
    }
}
