/*
 * Its suspend invoke returns at once and does no work.
 */
package com.belnolin.my.sdk.rent.confirmation.feature

internal class MRTConfirmationFeatureOnPickupTimeSaved3 {
    suspend operator fun invoke() {
        // No-op
    }
}
