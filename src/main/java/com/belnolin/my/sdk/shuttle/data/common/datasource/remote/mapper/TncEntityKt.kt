/*
 * Maps a possibly null list of TncEntity values to MSTTnc in order. A null list yields an empty
 * list, and each null element becomes an entry with id zero and an empty name and url.
 */
package com.belnolin.my.sdk.shuttle.data.common.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.data.common.TncEntity
import com.belnolin.my.sdk.shuttle.domain.common.MSTTnc

/**
 *  Defined for convert [TncEntity] list to [MSTTnc] list
 */
fun List<TncEntity?>?.toMSTTncList(): List<MSTTnc> {
    return this.orEmpty().map { mEntity ->
        MSTTnc(
            id = mEntity?.id.orZero(),
            name = mEntity?.name.orEmpty(),
            url = mEntity?.url.orEmpty()
        )
    }
}
