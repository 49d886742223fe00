/*
 * Function object that passes a duration in milliseconds to the activity's showAppExitToast.
 */
package com.zalnelin.bluebird.ui

class ShowAppExitToastAction(private val activity: MainActivity) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        activity.showAppExitToast(millis)
    }
}
