/*
 * Binds the fragment's handleGetFileResourceLiveData as a callback receiving each
 * FileResourceResponse value passed in.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse

@Suppress("FunctionName")
internal fun HandleGetFileResourceLiveDataFunction(receiver: OrderCreatedFragment): (FileResourceResponse) -> Unit =
    receiver::handleGetFileResourceLiveData
