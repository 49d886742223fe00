/*
 * Holds optional confirmation content with every field nullable.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

data class MPRRideConfirmationData(
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val badge: MPRRideConfirmationBadge? = null,
    val services: List<MPRRideConfirmationService>? = null
) {
    /**
     * True only when every string is null or empty, badge is null and services is null or an empty
     * list.
     */
    val isPlain: Boolean
        get() = title.isNullOrEmpty() &&
                subtitle.isNullOrEmpty() &&
                description.isNullOrEmpty() &&
                imageUrl.isNullOrEmpty() &&
                badge == null &&
                services.isNullOrEmpty()
}
