/*
 * Maps a service id to a ProductEnum, and that enum to its logo drawable and title string, with
 * null or unknown products falling back to the bluebird resources. Both mappers are member
 * extensions, so they resolve only where this class is a receiver, as with(viewModel) provides.
 */
package com.zalnelin.bluebird.ui.pages.contactcenter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.constant.type.ProductEnum

class ContactCenterProductItemViewHolderViewModel {

    @DrawableRes
    fun ProductEnum?.generateProductIconRes(): Int = when (this) {
        ProductEnum.SILVERBIRD -> R.drawable.ic_logo_silverbird
        ProductEnum.GOLDENBIRD -> R.drawable.ic_logo_goldenbird
        ProductEnum.BIGBIRD -> R.drawable.ic_logo_bigbird
        else -> R.drawable.ic_logo_bluebird
    }

    @StringRes
    fun ProductEnum?.generateProductTitle(): Int = when (this) {
        ProductEnum.SILVERBIRD -> R.string.contact_center_product_silverbird
        ProductEnum.GOLDENBIRD -> R.string.contact_center_product_goldenbird
        ProductEnum.BIGBIRD -> R.string.contact_center_product_bigbird
        else -> R.string.contact_center_product_bluebird
    }

    /**
     * Linear scan comparing ids by equality; the first match wins, and null means no match.
     */
    fun getProductType(service: String): ProductEnum? {
        for (enum in ProductEnum.values()) {
            if (enum.id == service) return enum
        }
        return null
    }
}
