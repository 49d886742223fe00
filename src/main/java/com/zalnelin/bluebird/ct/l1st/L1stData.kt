/*
 * Immutable row model holding a drawable resource id plus the title and description texts.
 */
package com.zalnelin.bluebird.ct.l1st

import androidx.annotation.DrawableRes

data class L1stData(
    @DrawableRes val image: Int,
    val title: String,
    val description: String,
)
