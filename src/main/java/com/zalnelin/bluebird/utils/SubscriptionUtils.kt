/*
 * Keeps the current subscription selection in process-wide state that only setSubscription and
 * clearSubscription can change. Callers read the public getters and use isSubscriptionApplied to
 * decide whether a subscription is active.
 */
package com.zalnelin.bluebird.utils

object SubscriptionUtils {

    var subscriptionOrderId: Long = 0L
        private set
    var subscriptionTitleId: String? = null
        private set
    var subscriptionTitleEn: String? = null
        private set
    var subscriptionDescription: String? = null
        private set
    var subscriptionCode: String? = null
        private set
    private var subscriptionAutoApplied: Boolean = true

    /**
     * True when either a description or a positive order id is present, so id 0 with an empty
     * description counts as not applied.
     */
    fun isSubscriptionApplied(): Boolean = !subscriptionDescription.isNullOrEmpty() || subscriptionOrderId > 0

    fun setSubscription(
        subscriptionOrderId: Long,
        subscriptionDescription: String?,
        subscriptionCode: String?,
        subscriptionAutoApplied: Boolean,
        subscriptionTitleId: String?,
        subscriptionTitleEn: String?,
    ) {
        this.subscriptionOrderId = subscriptionOrderId
        this.subscriptionTitleId = subscriptionTitleId
        this.subscriptionTitleEn = subscriptionTitleEn
        this.subscriptionDescription = subscriptionDescription
        this.subscriptionCode = subscriptionCode
        this.subscriptionAutoApplied = subscriptionAutoApplied
    }

    /**
     * The order id returns to 0 rather than null, which makes isSubscriptionApplied false once the
     * description is also cleared.
     */
    fun clearSubscription() {
        subscriptionOrderId = 0L
        subscriptionTitleId = null
        subscriptionTitleEn = null
        subscriptionDescription = null
        subscriptionCode = null
    }
}
