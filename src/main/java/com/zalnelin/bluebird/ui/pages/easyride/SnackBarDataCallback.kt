/*
 * Function object that passes each SnackBarData to the showSnackBar extension on the held
 * receiver, which may be any Fragment, not only EasyRideFragment.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import androidx.fragment.app.Fragment

import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.extension.showSnackBar

internal class SnackBarDataCallback(private val receiver: Fragment) : (SnackBarData) -> Unit {
    override fun invoke(p1: SnackBarData) {
        receiver.showSnackBar(p1)
    }

}
