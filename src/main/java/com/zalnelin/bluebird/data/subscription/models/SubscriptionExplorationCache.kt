/*
 * Models one cached snapshot of subscription exploration data, whose get, set and delete calls are
 * handed straight to SubscriptionExplorationUtil. Each update helper reads the current snapshot,
 * copies it with one field and lastUpdate replaced, and writes the copy back. Because of that
 * read-copy-write, the fields an update does not touch keep their stored values.
 */
package com.zalnelin.bluebird.data.subscription.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.domain.subscription.models.MySubscription
import com.zalnelin.bluebird.utils.SubscriptionExplorationUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionExplorationCache(
    @SerializedName("last_update")
    var lastUpdate: Long = 0L,

    @SerializedName("subscription_ids")
    val ids: String = "",

    @SerializedName("my_subscription")
    val mySubscriptions: List<MySubscription> = arrayListOf(),

    @SerializedName("available")
    val availableSubscription: List<AvailableSubscriptionResponse> = arrayListOf()
) : Parcelable {

    companion object {
        fun get() = SubscriptionExplorationUtil.get()

        fun set(subscriptionExploration: SubscriptionExplorationCache) =
            SubscriptionExplorationUtil.set(subscriptionExploration)

        fun delete() = SubscriptionExplorationUtil.delete()

        /**
         * Whichever field changes, lastUpdate takes the caller's updateTime, so it dates the
         * newest change to any field rather than to this one.
         */
        fun updateSubscriptionIds(ids: String, updateTime: Long) {
            get().copy(lastUpdate = updateTime, ids = ids).let {
                set(it)
            }
        }

        fun updateMySubscription(mySubscriptions: List<MySubscription>, updateTime: Long) {
            get().copy(lastUpdate = updateTime, mySubscriptions = mySubscriptions).let {
                set(it)
            }
        }

        fun updateAvailableSubscription(
            availableSubscription: List<AvailableSubscriptionResponse>,
            updateTime: Long
        ) {
            get().copy(lastUpdate = updateTime, availableSubscription = availableSubscription)
                .let {
                    set(it)
                }
        }

        /**
         * Only the two lists are checked, so a cache holding just ids still counts as empty; get()
         * runs once for each list.
         */
        fun isEmpty() = get().mySubscriptions.isEmpty() && get().availableSubscription.isEmpty()
    }
}
