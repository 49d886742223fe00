/*
 * Function object that forwards each request string to the activity's handleRequestDataFromHost.
 */
package com.zalnelin.bluebird.ui

class HandleRequestDataFromHostAction(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(request: String) {
        activity.handleRequestDataFromHost(request)
    }
}
