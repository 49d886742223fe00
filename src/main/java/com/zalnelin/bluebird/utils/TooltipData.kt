/*
 * Pairs a tooltip instance with a string key for lookup.
 */
package com.zalnelin.bluebird.utils

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

data class TooltipData(
    val key: String,
    val tooltip: SimpleTooltip
)
