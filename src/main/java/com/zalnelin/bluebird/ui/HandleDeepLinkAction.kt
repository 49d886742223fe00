/*
 * Function object that forwards each invocation to the activity's handleDeepLink method.
 */
package com.zalnelin.bluebird.ui

class HandleDeepLinkAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.handleDeepLink()
    }
}
