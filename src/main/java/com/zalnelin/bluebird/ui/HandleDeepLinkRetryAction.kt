/*
 * Function object that calls the activity's handleDeepLink on each invocation, passing no
 * arguments.
 */
package com.zalnelin.bluebird.ui

class HandleDeepLinkRetryAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.handleDeepLink()
    }
}
