package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.utils.PostLiveData

/**
 * Error callback for share-trip requests; posts each message as is, null included.
 */
internal class ShareTripErrorMessagePoster(private val receiver: PostLiveData<String?>) : (String?) -> Unit {
    override fun invoke(message: String?) {
        receiver.postValue(message)
    }
}
