/*
 * Exposes AttachmentHandler's avatar upload through a companion function. It passes the card, the
 * optional bitmap and the topic name through unchanged and returns the same promised server reply.
 */
package id.bluebird.chat.sdk

import android.graphics.Bitmap
import co.tinode.tinodesdk.PromisedReply
import co.tinode.tinodesdk.model.ServerMessage
import id.bluebird.chat.sdk.media.VxCard

/**
 * Delegates to AttachmentHandler.uploadAvatar, passing the given bitmap and topic name.
 */
class MyAttachmentHandler {
    companion object {
        fun uploadAvatar(
            pub: VxCard,
            bmp: Bitmap?,
            topicName: String?
        ): PromisedReply<ServerMessage<*, *, *, *>> {
            return AttachmentHandler.uploadAvatar(pub, bmp, topicName)
        }
    }
}
