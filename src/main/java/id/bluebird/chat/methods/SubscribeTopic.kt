/*
 * Subscribes the shared Tinode client to a chat topic. It first creates a new topic and, if the
 * client reports that the topic is already registered, fetches and subscribes the existing one
 * instead. Both paths request the same metadata: description, subscriptions, later data with a
 * limit of 24, and deletions. Any other failure is logged and passed to onError under
 * FAILED_SUBSCRIBE_TO_ROOM_CHAT.
 */
package id.bluebird.chat.methods

import co.tinode.tinodesdk.ComTopic
import co.tinode.tinodesdk.Tinode
import id.bluebird.chat.sdk.Cache
import id.bluebird.chat.sdk.media.VxCard
import timber.log.Timber

private const val FAILED_SUBSCRIBE_TO_ROOM_CHAT = "Failed Subscribe to Room Chat"
private const val PROCESSING_SUBSCRIBE_TO_NEW_ROOM_CHAT_ =
    "Processing Subscribe to New Room Chat: "
private const val PROCESSING_SUBSCRIBE_TO_EXISTING_ROOM_CHAT_ =
    "Processing Subscribe to Existing Room Chat: "
private const val IS_ALREADY_REGISTERED = "is already registered"

fun subscribeTopic(
    topicName: String,
    onError: (ErrorBirdtalkData) -> Unit
) {
    // Cache.tinode is nullable. If it is null, the !! below throws a NullPointerException inside
    // the try, and that exception falls through to onError.
    val mTinode = Cache.tinode

    try {
        subscribeNewTopic(mTinode!!, topicName)
    } catch (e: Exception) {
        // A topic that is already registered locally is subscribed as an existing one
        if (e is IllegalStateException && e.message?.contains(IS_ALREADY_REGISTERED, true) == true) {
            // Reaching this line means the !! on the first attempt already succeeded, so the
            // client is known to be non-null here.
            subscribeExsistingTopic(mTinode!!, topicName, onError)
        } else {
            // The log shows e.cause, which may be null, while onError receives e.message.
            Timber.e("$FAILED_SUBSCRIBE_TO_ROOM_CHAT: ${e.cause}")
            onError.invoke(
                ErrorBirdtalkData(
                    FAILED_SUBSCRIBE_TO_ROOM_CHAT,
                    Throwable("$FAILED_SUBSCRIBE_TO_ROOM_CHAT: ${e.message}")
                )
            )
        }
    }
}

/**
 * Creating a topic that already exists throws the IllegalStateException that subscribeTopic checks
 * for, which sends it down the existing-topic path.
 */
private fun subscribeNewTopic(
    mTinode: Tinode,
    topicName: String
) {
    (mTinode.newTopic(topicName, null)
            as ComTopic<VxCard>)
            .apply {
                val getBuilder = metaGetBuilder
                    .withDesc()
                    .withSub()
                    .withLaterData(24)
                    .withDel()
                    .build()
                // Only exceptions thrown during this call reach the caller's catch; the reply that
                // subscribe returns is not examined.
                subscribe(null, getBuilder)

                Timber.d("%s%s", PROCESSING_SUBSCRIBE_TO_NEW_ROOM_CHAT_, topicName)
            }
}

private fun subscribeExsistingTopic(
    mTinode: Tinode,
    topicName: String,
    onError: (ErrorBirdtalkData) -> Unit
) {
    // A failure on the existing topic is reported once to onError and not retried. A null from
    // getTopic fails the cast and lands in this catch.
    try {
        (mTinode.getTopic(topicName)
                as ComTopic<VxCard>)
                .apply {
                    val getBuilder = metaGetBuilder
                        .withDesc()
                        .withSub()
                        .withLaterData(24)
                        .withDel()
                        .build()
                    subscribe(null, getBuilder)

                    Timber.d("$PROCESSING_SUBSCRIBE_TO_EXISTING_ROOM_CHAT_$topicName")
                }
    } catch (e: Exception) {
        Timber.e("$FAILED_SUBSCRIBE_TO_ROOM_CHAT: ${e.cause}")
        onError.invoke(
            ErrorBirdtalkData(
                FAILED_SUBSCRIBE_TO_ROOM_CHAT,
                Throwable("$FAILED_SUBSCRIBE_TO_ROOM_CHAT: ${e.message}")
            )
        )
    }
}
