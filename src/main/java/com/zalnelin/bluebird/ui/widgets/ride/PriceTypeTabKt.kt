@file:JvmName("PriceTypeTabKt")

package com.zalnelin.bluebird.ui.widgets.ride

import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle

/**
 * Key identifying a fleet row: the car id when it is present and not blank, otherwise the
 * service type id, name and position joined with dashes.
 */
fun ServiceTypeBundle.fleetUniqueKey(): String =
    carId?.takeIf(String::isNotBlank)
        ?: "${serviceType?.id}-${name.orEmpty()}-${position}"
