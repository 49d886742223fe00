/*
 * Groups three optional key-value fields describing a user, all null unless set.
 */
package com.belnolin.my.sdk.foundation.domain.account

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.data.common.KeyValueEntity
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations let one instance be encoded by kotlinx.serialization and also placed in Android
 * Bundles or Intents.
 */
@Serializable
@Parcelize
data class MFDUserAdditionalInfo(
    var domicile: KeyValueEntity? = null,
    var occupation: KeyValueEntity? = null,
    var hobby: KeyValueEntity? = null,

    ): Parcelable
