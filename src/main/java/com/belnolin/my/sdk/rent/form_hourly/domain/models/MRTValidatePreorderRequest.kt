/*
 * Wraps a preorder for a validation request, with equals, hashCode and toString written to depend
 * only on that preorder.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.models

import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder

public class MRTValidatePreorderRequest(
    val preorder: MRTPreorder
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MRTValidatePreorderRequest) return false

        // Two requests are equal exactly when their preorders are equal, which keeps equals
        // consistent with hashCode.
        if (preorder != other.preorder) return false

        return true
    }

    override fun hashCode(): Int {
        return preorder.hashCode()
    }

    override fun toString(): String {
        return "MRTValidatePreorderRequest(" +
                "preorder=$preorder" +
                ")"
    }
}
