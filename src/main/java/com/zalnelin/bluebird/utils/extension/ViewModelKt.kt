/*
 * Calls isChanged with newData only when the two values differ by equals, so two nulls never
 * trigger it.
 */
package com.zalnelin.bluebird.utils.extension

import androidx.lifecycle.ViewModel

fun ViewModel.hasChanged(
    oldData: Any?,
    newData: Any?,
    isChanged: (Any?) -> Unit
) {
    if (oldData != newData) isChanged(newData)
}
