/*
 * Text for a validation prompt; the two buttons default to fixed labels, and other fields to empty
 * strings.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

data class MPRValidationDisplay(
    val title: String = "",
    val subtitle: String = "",
    val thumbnail: String = "",
    val description: String = "",
    val cancelButtonText: String = "Batalkan",
    val confirmButtonText: String = "Ya, ganti",
)
