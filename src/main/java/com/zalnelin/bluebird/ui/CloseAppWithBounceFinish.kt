/*
 * Function object that ends the activity by calling its finish method when invoked.
 */
package com.zalnelin.bluebird.ui

class CloseAppWithBounceFinish(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
