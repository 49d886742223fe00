/*
 * Maps the app's category enum onto the SDK product category. Null or any other value defaults to
 * RIDE.
 */
package com.zalnelin.bluebird.utils.extension

import com.belnolin.my.sdk.business.enums.MBBProductCategory
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum

fun CategoryEnum?.getProductCategory(): MBBProductCategory =
    when (this) {
        CategoryEnum.RIDE -> MBBProductCategory.RIDE
        CategoryEnum.RENT -> MBBProductCategory.RENT
        CategoryEnum.DELIVERY -> MBBProductCategory.DELIVERY
        else -> MBBProductCategory.RIDE
    }
