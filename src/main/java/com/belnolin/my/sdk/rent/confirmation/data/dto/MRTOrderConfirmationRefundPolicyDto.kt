/*
 * Serializable description of a refund policy entry: an info icon, a title, a chevron icon and a
 * navigation target, each optional and null when its key is absent. Equality and hashing cover all
 * four fields in the same order, and toString prints them.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import com.belnolin.my.sdk.rent.operational_area.data.dto.MRTNavigationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class MRTOrderConfirmationRefundPolicyDto(
    @SerialName(value = "info_icon")
    public val infoIcon: String? = null,
    @SerialName(value = "title")
    public val title: String? = null,
    @SerialName(value = "chevron_icon")
    public val chevronIcon: String? = null,
    @SerialName(value = "navigation")
    public val navigation: MRTNavigationDto? = null
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class matching means a subclass instance never equals a base instance, which keeps
        // equals symmetric.
        if (other == null || this::class != other::class) return false

        other as MRTOrderConfirmationRefundPolicyDto

        if (infoIcon != other.infoIcon) return false
        if (title != other.title) return false
        if (chevronIcon != other.chevronIcon) return false
        // This comparison uses MRTNavigationDto's own equals, so navigation equality is only as
        // deep as that type defines.
        if (navigation != other.navigation) return false

        return true
    }

    public override fun hashCode(): Int {
        // Each null field adds 0, so an instance with all four fields null hashes to 0. With only
        // title set to "A", the result is 31*31*("A".hashCode()).
        var result = infoIcon?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (chevronIcon?.hashCode() ?: 0)
        result = 31 * result + (navigation?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "MRTOrderConfirmationRefundPolicyDto(infoIcon=$infoIcon, title=$title, " +
                "chevronIcon=$chevronIcon, navigation=$navigation)"
    }
}
