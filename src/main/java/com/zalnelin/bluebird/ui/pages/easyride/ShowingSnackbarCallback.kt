/*
 * Function object that passes a SnackBarEnum, which may be null, unchanged to the fragment's
 * handleShowingSnackbar.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum

internal class ShowingSnackbarCallback(private val receiver: EasyRideFragment) : (SnackBarEnum?) -> Unit {
    override fun invoke(p1: SnackBarEnum?) {
        receiver.handleShowingSnackbar(p1)
    }

}
