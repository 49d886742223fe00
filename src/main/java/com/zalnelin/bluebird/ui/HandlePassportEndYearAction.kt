/*
 * Function object that takes a FileResourceMarketingResponse and passes it unchanged to the
 * activity's handlePassportEndYear; its only state is the activity reference.
 */
package com.zalnelin.bluebird.ui

import com.zalnelin.bluebird.data.fileresourcemarketing.response.FileResourceMarketingResponse

class HandlePassportEndYearAction(private val activity: MainActivity) :
    (FileResourceMarketingResponse) -> Unit {
    override fun invoke(response: FileResourceMarketingResponse) {
        activity.handlePassportEndYear(response)
    }
}
