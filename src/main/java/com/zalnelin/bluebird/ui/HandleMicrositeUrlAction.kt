/*
 * Function object that hands each FileResourceResponse it receives straight to the activity's
 * handleMicrositeUrl and adds no logic of its own.
 */
package com.zalnelin.bluebird.ui

import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse

class HandleMicrositeUrlAction(private val activity: MainActivity) :
    (FileResourceResponse) -> Unit {
    override fun invoke(response: FileResourceResponse) {
        activity.handleMicrositeUrl(response)
    }
}
