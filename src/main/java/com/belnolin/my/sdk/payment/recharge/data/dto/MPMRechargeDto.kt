/*
 * Holds a recharge status payload for kotlinx.serialization, split into a status value under
 * properties and its display text under display. Every level is nullable, so JSON nulls are
 * accepted at each step. Plain classes with hand-written equals, hashCode and toString give value
 * semantics like data classes.
 */
package com.belnolin.my.sdk.payment.recharge.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MPMRechargeDto(
    val properties: Properties?,
    val display: Display?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MPMRechargeDto) return false

        // Nested objects are compared through their own equals, so two DTOs match exactly when
        // both status strings match, including both being null.
        if (properties != other.properties) return false
        if (display != other.display) return false

        return true
    }

    override fun hashCode(): Int {
        // A null part counts as 0 and is folded with the 31 multiplier; with both parts null the
        // result is 31 * 0 + 0 = 0.
        var result = properties?.hashCode() ?: 0
        result = 31 * result + (display?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MPMRechargeDto(properties=$properties, display=$display)"
    }

    @Serializable
    class Properties(
        @SerialName("recharge_status")
        val rechargeStatus: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Properties) return false

            if (rechargeStatus != other.rechargeStatus) return false

            return true
        }

        override fun hashCode(): Int {
            return rechargeStatus?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Properties(rechargeStatus=$rechargeStatus)"
        }
    }

    @Serializable
    class Display(
        @SerialName("recharge_status_display")
        val rechargeStatusDisplay: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Display) return false

            if (rechargeStatusDisplay != other.rechargeStatusDisplay) return false

            return true
        }

        override fun hashCode(): Int {
            return rechargeStatusDisplay?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Display(rechargeStatusDisplay=$rechargeStatusDisplay)"
        }
    }
}
