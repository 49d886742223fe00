/*
 * Date checks on a Calendar: whether it falls on the current calendar day, and whether it is a
 * Sunday.
 */
package com.zalnelin.bluebird.utils.extension

import java.util.Calendar

fun Calendar.isToday(): Boolean {
    val now = Calendar.getInstance()
    return get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
            get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)
}

fun Calendar.isSunday() = get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
