/*
 * Converts nullable fee entities from the remote source into domain fee objects, filling each
 * missing field with a fallback. The list variant maps the entities one by one, keeping their
 * order and size.
 */
package com.belnolin.my.sdk.foundation.data.fee.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.data.fee.FeeEntity
import com.belnolin.my.sdk.foundation.domain.fee.MFDFee
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orZero

internal fun FeeEntity.asMFDFee(): MFDFee {
  return MFDFee(
    type = MFDFeeType.getByType(type = this.type ?: MFDFeeType.UNKNOWN.type),
    fee = this.fee.orZero(),
    id = this.id.orZero(),
    feeName = this.feeName ?: MFDFeeType.UNKNOWN.type,
    isFreeOfCharge = isFreeOfCharge.orFalse()
  )
}

internal fun List<FeeEntity>.asMFDFees(): List<MFDFee> {
  return this.map { it.asMFDFee() }
}
