/*
 * Maps a numeric marketing mapping to a service type label. 0 gives a localized all-services
 * string, 1 to 7 give product display names, and any other value gives an empty string.
 */
package com.zalnelin.bluebird.utils.constant

import android.content.Context
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.constant.type.ProductEnum

object PromoConstant {
    fun findServiceTypeByMarketingMapping(marketingMapping: Int, context: Context): String =
        when (marketingMapping) {
            0 -> {
                context.getString(R.string.promo_list_all_service)
            }
            // Values pair up on one product, so 5 returns the same name as 1, 6 the same as 2, and
            // 7 the same as 4.
            1, 5 -> {
                ProductEnum.BLUEBIRD.displayName
            }
            2, 6 -> {
                ProductEnum.SILVERBIRD.displayName
            }
            3 -> {
                ProductEnum.BLUEBIRD_KIRIM.displayName
            }
            4, 7 -> {
                ProductEnum.GOLDENBIRD.displayName
            }
            else -> {
                ""
            }
        }
}
