/*
 * Function object that passes each TrackingEventHelper.Params it receives straight to the
 * fragment's handleForgotPasswordEmailEvent method.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper

internal class ForgotPasswordEmailEventHandler(private val fragment: ChangePasswordFragment) :
    (TrackingEventHelper.Params) -> Unit {
    override fun invoke(event: TrackingEventHelper.Params) {
        fragment.handleForgotPasswordEmailEvent(event)
    }
}
