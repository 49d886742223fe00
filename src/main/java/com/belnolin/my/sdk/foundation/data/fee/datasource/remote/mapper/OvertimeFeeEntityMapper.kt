/*
 * Turns a nullable overtime fee entity into its domain form, using an empty label when none is
 * present.
 */
package com.belnolin.my.sdk.foundation.data.fee.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.data.fee.OverTimeFeeEntity
import com.belnolin.my.sdk.foundation.domain.fee.MFDOverTimeFee
import com.belnolin.my.sdk.foundation.utils.extension.orZero

internal fun OverTimeFeeEntity.asMFDOverTimeFee(): MFDOverTimeFee {
  return MFDOverTimeFee(
    overtimeFee = this.overtimeFee.orZero(),
    label = this.label.orEmpty()
  )
}
