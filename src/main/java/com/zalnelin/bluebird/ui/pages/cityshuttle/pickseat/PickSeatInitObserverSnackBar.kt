/*
 * Wraps any Fragment as a SnackBarData callback, so each emitted value is shown through the
 * showSnackBar extension on that fragment.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.fragment.app.Fragment

import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.extension.showSnackBar

internal class PickSeatInitObserverSnackBar(
    private val receiver: Fragment
) : (SnackBarData) -> Unit {

    override fun invoke(data: SnackBarData) {
        receiver.showSnackBar(data)
    }
}
