/*
 * Maps the remote config entity to the domain config model; absent strings become empty and flags
 * pass through orFalse, so the model's text fields are never null.
 */
package com.belnolin.my.sdk.foundation.data.common.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.data.common.MFDConfigAppEntity
import com.belnolin.my.sdk.foundation.domain.common.MFDConfigApp
import com.belnolin.my.sdk.foundation.utils.extension.orFalse

fun MFDConfigAppEntity.asMFDConfigApp(): MFDConfigApp {
    return MFDConfigApp(
        isForceUpdate = isForceUpdate.orFalse(),
        isRecommendedUpdate = this.isRecommendedUpdate.orFalse(),
        maintenanceMode = this.maintenanceMode.asMFDMaintenanceMode(),
        marketplaceUrl = this.marketplaceUrl ?: ""
    )
}

/**
 * The receiver is nullable: when the maintenance block is absent, each field is read through a
 * safe call, so orFalse gets a null flag and start, end, message and image URL become empty.
 */
fun MFDConfigAppEntity.MFDMaintenanceModeEntity?.asMFDMaintenanceMode(): MFDConfigApp.MaintenanceMode {
    return MFDConfigApp.MaintenanceMode(
        isActive = this?.isActive.orFalse(),
        start = this?.start ?: "",
        end = this?.end ?: "",
        message = this?.message ?: "",
        imageUrl = this?.imageUrl ?: ""
    )
}
