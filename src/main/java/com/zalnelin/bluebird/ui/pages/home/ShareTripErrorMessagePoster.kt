package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.utils.PostLiveData

/**
 * Error callback for share-trip requests; posts each error's message as is, null included.
 */
internal class ShareTripErrorMessagePoster(private val receiver: PostLiveData<String?>) : (Exception?) -> Unit {
    override fun invoke(error: Exception?) {
        receiver.postValue(error?.message)
    }
}
