/*
 * Pairs each constant with a lowercase, hyphenated type string, with UNKNOWN as its own constant.
 */
package com.belnolin.my.sdk.shuttle.domain.common

enum class MSTTncType(val type: String) {
    TNC_REFUND_ID("tnc-refund-id"),
    TNC_REFUND_EN("tnc-refund-en"),
    TNC_RESCHEDULE_ID("tnc-reschedule-id"),
    TNC_RESCHEDULE_EN("tnc-reschedule-en"),
    TNC_POLICY_ID("tnc-policy-id"),
    TNC_POLICY_EN("tnc-policy-en"),
    UNKNOWN("unknown");

    /**
     * Has no members, so anything added here must come from companion extension functions.
     */
    companion object
}
