/*
 * One-argument callback that hands each FileResourceResponse to handleGetFileResourceLiveData; the
 * receiver is cast to OrderDetailFragment at call time, so another type throws ClassCastException.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse

internal class HandleGetFileResourceLiveDataReference(private val receiver: Any) :
    (FileResourceResponse) -> Unit {
    override fun invoke(fileResourceResponse: FileResourceResponse) =
        (receiver as OrderDetailFragment).handleGetFileResourceLiveData(fileResourceResponse)
}
