/*
 * Maps a non-null list of bank entities to MSTBank values in the same order, turning a missing id
 * into zero and a missing code or title into an empty string.
 */
package com.belnolin.my.sdk.shuttle.data.common.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.data.common.MSTBankEntity
import com.belnolin.my.sdk.shuttle.domain.common.MSTBank

/**
 *  Defined for convert [MSTBankEntity] list to [MSTBank] list
 */
fun List<MSTBankEntity>.toMSTBankList(): List<MSTBank> {
    return this.map { entity ->
        MSTBank(
            id = entity.id.orZero(),
            code = entity.code.orEmpty(),
            title = entity.title.orEmpty()
        )
    }
}
