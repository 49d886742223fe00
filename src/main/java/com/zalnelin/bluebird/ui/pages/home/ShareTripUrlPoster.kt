/*
 * Share-trip success callback: posts the result's toString text, or null for a null result.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.utils.PostLiveData

internal class ShareTripUrlPoster(private val receiver: PostLiveData<String?>) : (Any?) -> Unit {
    override fun invoke(url: Any?) {
        receiver.postValue(url?.toString())
    }
}
